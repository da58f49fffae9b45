/*
 * Takes the three parent components through the constructor and the fragment through fragment(),
 * and build() passes all four to a new FragmentInjector. Calling build() before fragment() passes
 * a null fragment.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.util.Objects;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public final ActivityInjector activityComponent;

  /**
   * The constructor leaves fragment null, keeps the three parent
   * components as given.
   */
  public Fragment fragment;

  public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityInjector activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilderImpl fragment(Fragment fragment) {
    // Rejects null at once with NullPointerException; returning this allows chained calls.
    this.fragment = Objects.requireNonNull(fragment);
    return this;
  }

  @Override
  public FragmentInjector build() {
    // Each call builds a new injector from the current fields.
    return new FragmentInjector(singletonComponent, activityRetainedComponent, activityComponent, fragment);
  }
}
