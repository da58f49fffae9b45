/*
 * Strict-mode violation describing a fragment added to a ViewGroup that is not a
 * FragmentContainerView, naming both in its message.
 */
package app.fragments;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerViolation extends FragmentViolation {
	public FragmentContainerViolation(Fragment fragment, ViewGroup viewGroup) {
		super(fragment, "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
	}
}
