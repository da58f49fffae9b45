package app.di;

import android.app.Activity;

/**
 * The constructor ignores the view argument and leaves activity null.
 */
public final class ActivityComponentImpl implements w5.a_2 {

  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public Activity activity;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, v.d_2 view) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
