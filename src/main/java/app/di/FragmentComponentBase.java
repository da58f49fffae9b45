/*
 * Fragment-level component type joining the setup-complete injector, the fragment view model entry
 * point and Hilt markers; FragmentInjector implements it.
 */
package app.di;

import app.setup.security.SetupCompleteListener;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements SetupCompleteListener, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, FragmentComponent {

}
