/*
 * Defines the activity-level component type as the union of the injector, entry-point and Hilt
 * marker interfaces; ActivityInjector extends it and supplies every method those interfaces
 * require.
 */
package app.di;

import app.admin.lock.PolicyActivityInjector;
import app.setup.security.SetupWizardComponent;
import app.threat.ThreatActivityComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements PolicyActivityInjector, ThreatActivityComponent,
        SetupWizardComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
