package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Component that lives across configuration changes of an activity and builds activity
 * components.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final SingletonComponentImpl singletonComponent;

  /**
   * This self-reference is passed to child components and providers.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public Provider lifecycleProvider;


  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;

    // Wrap in a caching provider unless it already is one.
    this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<>(singletonComponent, activityRetainedComponent, 0));
  }

  /**
   * get() returns a new instance on every call; the constructor arguments are ignored.
   */
  public static final class ActivityRetainedProvider<T> implements Provider<T> {

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }

      public ActivityRetainedProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, int ignoredInt) {
      }
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Returns a new activity component builder on every call.
    return new ActivityComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // Returns whatever lifecycleProvider yields, cast; a ClassCastException follows if it is not a
    // ActivityRetainedLifecycle.
    return ((ActivityRetainedLifecycle) this.lifecycleProvider.get());
  }

}
