/*
 * Injects fragments from the singleton component and routes view model factory requests to the
 * owning activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.setup.security.SetupCompleteFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Entry point for injecting into Fragments.
 */
public final class FragmentInjector extends FragmentComponentBase {

  public final SingletonComponentImpl singletonComponent;
  public final ActivityInjector activityComponent;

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
    // The provider is cached, so this is the same manager instance the application and receivers
    // receive.
    setupCompleteFragment.threatDetectionManager = singletonComponent.threatManagerProvider.get();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegating keeps the fragment's view model keys identical to its activity's; each call
    // builds a new factory.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
