package app.di;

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

  public g6.a_2 builderProvider;


  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent, v.d_2 view) {
    this.singletonComponent = singletonComponent;

    g6.a_2 provider = new ActivityRetainedProvider<>(singletonComponent, activityRetainedComponent, 0);
    Object uninitialized = a6.a_2.c;
    // Wrap in a caching provider unless it already is one.
    this.builderProvider = !(provider instanceof a6.a_2) ? new a6.a_2<>(provider) : provider;
  }

  /**
   * get() returns a new instance on every call; the constructor arguments are ignored.
   */
  public static final class ActivityRetainedProvider<T> implements g6.a_2<T> {

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
          return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }

      public ActivityRetainedProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, int ignoredInt) {
      }
  }

  @Override
  public w5.a_2 a() {
    // Returns a new activity component on every call, with a null view argument.
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, null);
  }

  @Override
  public t5.a_2 b() {
    // Returns whatever builderProvider yields, cast; a ClassCastException follows if it is not a
    // t5.a_2.
    return ((t5.a_2) this.builderProvider.get());
  }

}
