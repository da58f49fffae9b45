/*
 * Takes two parent components from the constructor and the SavedStateHandle from
 * savedStateHandle(), and build() passes all three to a new ViewModelComponentImpl.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  /**
   * The constructor never sets savedStateHandle; savedStateHandle() does.
   */
  public SavedStateHandle savedStateHandle;
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
    // Unlike the activity and fragment builders, this stores null as given.
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
    // The lifecycle argument is not kept, so build() never receives it.
    return this;
  }

  @Override
  public ViewModelComponentImpl build() {
    // If savedStateHandle() was never called, a null handle is passed.
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
