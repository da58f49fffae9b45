/*
 * Injects the setup complete fragment once, on its first attach, through a fragment component that
 * is created on first use.
 */
package app.setup.security;

import android.content.Context;

import com.google.android.material.datepicker.SetupStep;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the setup complete step. It owns the Hilt fragment component manager and injects the
 * fragment when it is attached.
 */
public abstract class BaseSetupCompleteFragment extends SetupStep implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSetupCompleteFragment(SetupHost host) {
        super(host);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stops a second injection when the fragment is detached and then attached again.
        if (!injected) {
            // The cast below needs this object to be a SetupCompleteFragment, or attach fails with
            // ClassCastException.
            injected = true;
            ((SetupCompleteListener) generatedComponent()).onSetupComplete((SetupCompleteFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
