/*
 * Usage violation whose message reports reading the retain-instance setting of the given fragment.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public final class RetainInstanceGetViolation extends FragmentUsageViolation {
	public RetainInstanceGetViolation(Fragment fragment) {
		super(fragment, "Attempting to get retain instance for fragment " + fragment, 0);
	}
}
