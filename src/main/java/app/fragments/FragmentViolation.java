/*
 * Base for the app's fragment strict-mode violations; it passes the message up to Violation and
 * keeps the offending fragment.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentViolation extends Violation {
	public final Fragment fragment;

	public FragmentViolation(Fragment fragment, String str) {
		super(fragment, str);
		this.fragment = fragment;
	}
}
