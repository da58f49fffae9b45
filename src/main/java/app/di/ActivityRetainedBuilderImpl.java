/*
 * Builds activity-retained components for one singleton component, so all retained components from
 * it share the same application-wide providers.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ActivityRetainedBuilderImpl implements ActivityRetainedComponentBuilder {

  public final SingletonComponentImpl singletonComponent;

  /**
   * Keeps only the singleton component; a new retained component per build().
   */
  public ActivityRetainedBuilderImpl(
      SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponentImpl build() {
    // Each call yields a separate retained component with its own cached lifecycle provider.
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
