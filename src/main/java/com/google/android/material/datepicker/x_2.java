package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;

import app.setup.security.SetupHost;

/**
 * Base of the setup wizard's steps: a Fragment that keeps the wizard hosting it in c.
 */
public abstract class x_2 extends Fragment {
    public final SetupHost c;

    public x_2(SetupHost c) {
        this.c = c;
    }
}
