package app.di;

import androidx.fragment.app.Fragment;

import app.setup.security.SetupCompleteFragment;

/**
 * Entry point for injecting into Fragments.
 */
public final class FragmentInjector extends FragmentComponentBase {

  public final SingletonComponentImpl singletonComponent;
  public final ActivityInjector activityComponent;

  /**
   * The retained component and fragment arguments are not stored.
   */
  public FragmentInjector(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityInjector activityComponent,
      Fragment fragment) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void onSetupComplete(SetupCompleteFragment setupCompleteFragment) {
    // Each call goes through the singleton provider, so every fragment gets what that provider
    // returns.
    setupCompleteFragment.threatManager = singletonComponent.threatManagerProvider.get();
  }

  @Override
  public x5.a_2.c_2 a() {
    // Delegates, so fragments see the same view model keys as their activity.
    return activityComponent.a();
  }
}
