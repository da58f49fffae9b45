/*
 * Creates the singleton component and injects the application's fields once, before
 * Application.onCreate runs. The component manager holds a supplier that builds
 * SingletonComponentImpl with fresh module instances; generatedComponent() hands that component to
 * hiltInternalInject, which casts it to the injector and fills this object.
 */
package app.di;

import android.app.Application;

import com.telbevo.tdm.TdmApplication;

import app.core.CoreModule;
import app.events.EventsModule;
import app.prefs.PreferencesModule;
import app.security2.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

  /**
   * Application base that injects {@link TdmApplication} through the generated component when it
   * is created.
   */
  public abstract class HiltApplication extends Application
      implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
              @Override
              public Object get() {
                // The application itself becomes the context module's context, which every
                // provider later reads through ContextFactory.
                return new SingletonComponentImpl(new CoreModule(), new ApplicationContextModule(HiltApplication.this),
                    new AppModule(), new EventsModule(), new PreferencesModule());
              }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
      return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    /**
     * Guards against a second injection replacing fields already set; it is neither volatile nor
     * synchronized.
     */
    private boolean injected = false;

    public void hiltInternalInject() {
      if (!injected) {
        injected = true;
        ((ApplicationInjector) generatedComponent()).inject((TdmApplication) this);
      }
    }

  @Override
  public void onCreate() {
    // Injection first, so fields are populated before super.onCreate() returns. The cast above
    // throws ClassCastException if the concrete class is not TdmApplication.
    hiltInternalInject();
    super.onCreate();
  }
}
