/*
 * Takes the two parent components at construction and the activity through activity(), then
 * build() hands all three to a new ActivityInjector. Calling build() first passes a null activity.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.util.Objects;

/**
 * The constructor leaves activity null; activity() sets it.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public Activity activity;

  public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilderImpl activity(Activity activity) {
    // A null activity fails here with NullPointerException rather than later in the injector.
    this.activity = Objects.requireNonNull(activity);
    return this;
  }

  @Override
  public ActivityInjector build() {
    return new ActivityInjector(singletonComponent, activityRetainedComponent, activity);
  }
}
