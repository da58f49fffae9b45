/*
 * Injects the threat events activity once, through an activity component created lazily under
 * double-checked locking; view models come from the Hilt factory.
 */
package app.threat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telbevo.tdm.policy.threats.ThreatEventActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for ThreatEventActivity. It owns the Hilt component manager and injects the activity the
 * first time a context becomes available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        super();
        // Registered in the constructor so it is in place before ComponentActivity dispatches
        // context availability during onCreate, which injects fields before the subclass uses
        // them.
        addOnContextAvailableListener(context -> {
            // The flag limits injection to one run even if context availability is dispatched
            // again.
            if (!injected) {
                injected = true;
                ((ThreatActivityComponent) generatedComponent()).inject((ThreatEventActivity) this);
            }
        });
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
        // Wraps the default factory so Hilt view models can be created, keeping the default as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
