package app.di;

import android.app.Activity;

import app.threat.EventAdapter;
import com.telbevo.tdm.policy.editor.AdminPolicyActivity;
import com.telbevo.tdm.policy.threats.ThreatEventActivity;
import com.telbevo.tdm.setupwizard.SetupWizard;
import java.util.Objects;

/**
 * Activity-level component that injects activities and builds the view model and fragment
 * component builders.
 */
public final class ActivityInjector extends ActivityComponentBase {

  /**
   * This self-reference is handed to the fragment component built in e(), so fragments share this
   * activity component.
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
  public x5.a_2.c_2 a() {
    int ignored = p4.e.e_3;
    // This key string must match the one ViewModelComponentImpl.a() registers, or the view model
    // lookup and the key set disagree.
    p4.j_2 keys = new p4.j_2<>("com.telbevo.tdm.policy.threats.EventViewModel");
    ViewComponentBuilderImpl builder = new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, null);
    return new x5.a_2.c_2(keys, builder);
  }

  @Override
  public void inject(SetupWizard injectHost) {
    injectHost.credentialManager = singletonComponent.preferencesProvider.get();
  }

  @Override
  public void injectActivity(AdminPolicyActivity activity) {
    activity.eventExporter = singletonComponent.eventsRepositoryProvider.get();
  }

  @Override
  public void inject(ThreatEventActivity injectHost) {
    // Throws NullPointerException when the core module is missing, before any field is injected.
    Objects.requireNonNull(singletonComponent.applicationContext);
    injectHost.eventAdapter = new EventAdapter();
    // Each injection fetches the event store anew; the database behind it comes from the singleton
    // provider.
    injectHost.eventStore = singletonComponent.provideEventDao();
  }

  @Override
  public w5.c_2 e() {
    return new FragmentComponentImpl(singletonComponent, activityRetainedComponent,
        activityComponent, null);
  }
}
