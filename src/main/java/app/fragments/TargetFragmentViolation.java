/*
 * Usage violation whose message reports getting the target fragment from the given fragment.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public final class TargetFragmentViolation extends FragmentUsageViolation {
	public TargetFragmentViolation(Fragment fragment) {
		super(fragment, "Attempting to get target fragment from fragment " + fragment, 1);
	}
}
