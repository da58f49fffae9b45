package app.di;

import android.app.Activity;

import app.threat.EventAdapter;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import com.telbevo.tdm.policy.editor.AdminPolicyActivity;
import com.telbevo.tdm.policy.threats.ThreatEventActivity;
import com.telbevo.tdm.setupwizard.SetupWizard;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Activity-level component that injects activities and builds the view model and fragment
 * component builders.
 */
public final class ActivityInjector extends ActivityComponentBase {

  /**
   * This self-reference is handed to the fragment component built in fragmentComponentBuilder(),
   * so fragments share this activity component.
   */
  public final ActivityInjector activityComponent = this;
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * The activity argument is not stored.
   */
  public ActivityInjector(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      Activity activity) {

    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // This key string must match the one ViewModelComponentImpl.getHiltViewModelMap() registers,
    // or the view model lookup and the key set disagree.
    Set<String> keys = Collections.singleton("com.telbevo.tdm.policy.threats.EventViewModel");
    ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
  }

  @Override
  public void inject(SetupWizard injectHost) {
    injectHost.credentialStore = singletonComponent.credentialManagerProvider.get();
  }

  @Override
  public void injectActivity(AdminPolicyActivity activity) {
    activity.exporter = singletonComponent.eventExporterProvider.get();
  }

  @Override
  public void inject(ThreatEventActivity injectHost) {
    // Throws NullPointerException when the core module is missing, before any field is injected.
    Objects.requireNonNull(singletonComponent.coreModule);
    injectHost.adapter = new EventAdapter();
    // Each injection fetches the event store anew; the database behind it comes from the singleton
    // provider.
    injectHost.eventDao = singletonComponent.provideEventDao();
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent,
        activityComponent);
  }
}
