package app.fragments;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException {
	public final Fragment fragment;

	public FragmentViolation(Fragment fragment, String str) {
		super(str);
		this.fragment = fragment;
	}
}
