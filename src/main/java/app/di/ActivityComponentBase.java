package app.di;

import app.admin.lock.PolicyActivityInjector;
import app.setup.security.SetupWizardComponent;
import app.threat.ThreatActivityComponent;

/**
 * ActivityInjector extends this and must implement every method these interfaces declare.
 */
public abstract class ActivityComponentBase implements PolicyActivityInjector, ThreatActivityComponent,
        SetupWizardComponent, x5.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, z5.a_2 {
}
