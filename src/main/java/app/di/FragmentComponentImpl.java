package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentComponentImpl implements w5.c_2 {

  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public final ActivityInjector activityComponent;

  /**
   * The constructor leaves fragment null, ignores the view argument and keeps the three parent
   * components as given.
   */
  public Fragment fragment;

  public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityInjector activityComponent, v.d_2 view) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }
}
