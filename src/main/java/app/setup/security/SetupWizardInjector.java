/*
 * Listener that injects the setup wizard's dependencies the first time its context becomes
 * available.
 */
package app.setup.security;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telbevo.tdm.setupwizard.SetupWizard;

public class SetupWizardInjector implements OnContextAvailableListener {

    public final BaseSetupActivity activity;

    public SetupWizardInjector(BaseSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag makes repeat callbacks a no-op; the cast requires the activity to be a
        // SetupWizard.
        if (!activity.injected) {
            activity.injected = true;
            ((SetupWizardComponent) activity.generatedComponent()).inject((SetupWizard) activity);
        }
    }
}
