/*
 * Fragment base for setup steps; the hosting wizard is passed in once at construction and cannot
 * change.
 */
package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;

import app.setup.security.SetupHost;

/**
 * Base of the setup wizard's steps: a Fragment that keeps the wizard hosting it in host.
 */
public abstract class SetupStep extends Fragment {
    public final SetupHost host;

    public SetupStep(SetupHost host) {
        this.host = host;
    }
}
