/*
 * Supplies the map from view model class name to provider that the activity's factory uses to
 * create EventViewModel. The map's key must equal the one ActivityInjector registers, and each
 * provider get() builds a new view model over a fresh events DAO from the singleton component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telbevo.tdm.policy.threats.EventViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final ViewModelComponentImpl viewModelComponent = this;
    public final SingletonComponentImpl singletonComponent;

    /**
     * Switching provider that injector uses to fulfill bindings.
     *
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
        public final SingletonComponentImpl singletonComponent;

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Not wrapped in DoubleCheck, so every call creates a new view model.
            return (T) new EventViewModel(singletonComponent.provideEventDao());
        }

        /**
         * Only the singleton component is kept; the other arguments are dropped.
         */
        public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl ignoredActivityRetainedComponent, ViewModelComponentImpl ignoredViewModelComponent, int ignoreId) {
            this.singletonComponent = singletonComponent;
        }
    }

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Provider<EventViewModel> eventViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

        // Created per view model component, so each component gets its own provider.
        this.eventViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Raw type lets a Provider of EventViewModel sit in a map typed for ViewModel, which
        // generics would otherwise reject.
        Provider provider = eventViewModelProvider;
        // The key string must match the one in ActivityInjector.getHiltInternalFactoryFactory(),
        // one pair here.
        return Collections.singletonMap("com.telbevo.tdm.policy.threats.EventViewModel", provider);
    }
}
