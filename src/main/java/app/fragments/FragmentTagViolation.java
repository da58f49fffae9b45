/*
 * Strict-mode violation describing a fragment added to a container through a <fragment> tag,
 * naming both in its message.
 */
package app.fragments;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagViolation extends FragmentViolation {
	public FragmentTagViolation(Fragment fragment, ViewGroup viewGroup) {
		super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
	}
}
