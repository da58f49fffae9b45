/*
 * Usage violation whose message reports setting retain instance on the given fragment.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public final class RetainInstanceSetViolation extends FragmentUsageViolation {
	public RetainInstanceSetViolation(Fragment fragment) {
		super(fragment, "Attempting to set retain instance for fragment " + fragment, 0);
	}
}
