/*
 * Component type that SetupWizardInjector casts to in order to inject a SetupWizard instance.
 */
package app.setup.security;

import com.telbevo.tdm.setupwizard.SetupWizard;

public interface SetupWizardComponent {
    void inject(final SetupWizard wizard);
}
