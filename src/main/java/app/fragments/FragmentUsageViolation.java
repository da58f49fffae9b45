/*
 * An abstract FragmentViolation that also keeps a kind code; the fragment and message go straight
 * to the superclass.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public abstract class FragmentUsageViolation extends FragmentViolation {
	// 0 for retain-instance usage, 1 for target-fragment usage
	public final int kind;

	public FragmentUsageViolation(Fragment fragment, String str, int kind) {
		super(fragment, str);
		this.kind = kind;
	}
}
