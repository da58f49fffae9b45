/*
 * Base activity that builds its Hilt activity component lazily and has it injected once, when a
 * context first becomes available. The constructor registers a listener that calls
 * generatedComponent(), which creates the component manager under a lock on first use. The default
 * view-model factory is wrapped in Hilt's activity factory around the superclass one.
 */
package app.admin.lock;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPolicyActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager created on another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by PolicyActivityContextListener before injecting, so injection runs at most once even
     * if the listener fires again.
     */
    public boolean injected = false;

    public HiltPolicyActivity() {
        super();
        addOnContextAvailableListener(new PolicyActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
