package app.setup.security;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;
import app.di.ComponentHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for the setup wizard activity. It owns the Hilt component manager and creates it lazily.
 */
public abstract class BaseSetupActivity extends BaseActivity implements ComponentHolder {

    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSetupActivity() {
        addContextAvailableListener(new SetupWizardInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field plus componentLock ensure the manager is
        // built at most once across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
