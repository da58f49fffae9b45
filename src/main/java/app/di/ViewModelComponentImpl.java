package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telbevo.tdm.policy.threats.EventViewModel;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * This self-reference goes to the view model provider, which ignores it.
     */
    public final ViewModelComponentImpl viewModelComponent = this;
    public final SingletonComponentImpl singletonComponent;

    /**
     * Switching provider that injector uses to fulfill bindings.
     *
     */
    public static final class ViewModelSwitchingProvider<T> implements g6.a_2<T> {
        public final SingletonComponentImpl singletonComponent;

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each call builds a new view model with a freshly fetched event store.
            return (T) new EventViewModel(singletonComponent.provideEventDao());
        }

        /**
         * Only the singleton component is kept; the other arguments are ignored.
         */
        public ViewModelSwitchingProvider(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl ignoredActivityRetainedComponent, ViewModelComponentImpl ignoredViewModelComponent, int ignoreId) {
            this.singletonComponent = singletonComponent;
        }
    }

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public g6.a_2<EventViewModel> eventViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, v.d_2 view) {

        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

        // Unlike the singleton providers, this one is not wrapped, so every get() builds a new
        // view model.
        this.eventViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
    }

    @Override
    public Map<String, g6.a_2<ViewModel>> a() {
        g6.a_2<EventViewModel> provider = eventViewModelProvider;
        v.d_2.h("com.telbevo.tdm.policy.threats.EventViewModel", provider);
        // The key string must match the one in ActivityInjector.a(). Keys and providers alternate
        // in this flat array, one pair here.
        Object[] entries = {"com.telbevo.tdm.policy.threats.EventViewModel", provider};
        v.d_2.h(entries[0], entries[1]);
        // The last argument is the pair count, 1, matching the array above.
        return new p4.h_2<>(null, entries, 1);
    }
}
