package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewComponentBuilderImpl implements w5.d_2 {
  /**
   * The constructor never sets savedStateHandle and ignores the view argument.
   */
  public SavedStateHandle savedStateHandle;
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, v.d_2 view) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
