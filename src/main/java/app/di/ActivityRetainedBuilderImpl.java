package app.di;

public final class ActivityRetainedBuilderImpl implements w5.b_2 {

  public final SingletonComponentImpl singletonComponent;

  /**
   * Keeps only the singleton component; the view argument is ignored.
   */
  public ActivityRetainedBuilderImpl(
      SingletonComponentImpl singletonComponent, v.d_2 view) {
    this.singletonComponent = singletonComponent;
  }
}
