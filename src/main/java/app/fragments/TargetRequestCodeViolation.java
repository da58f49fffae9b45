/*
 * Usage violation whose message reports getting the target request code from the given fragment.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public final class TargetRequestCodeViolation extends FragmentUsageViolation {
	public TargetRequestCodeViolation(Fragment fragment) {
		super(fragment, "Attempting to get target request code from fragment " + fragment, 1);
	}
}
