package app.di;

import android.app.Application;

import com.telbevo.tdm.TdmApplication;

  /**
   * Application base that injects {@link TdmApplication} through the generated component when it
   * is created.
   */
  public abstract class HiltApplication extends Application
      implements z5.b_2 {

    /**
     * Created with the application; generatedComponent() always delegates to this one manager.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e() {

            });

    @Override
    public final dagger.hilt.android.internal.managers.d_2 componentManager() {
      return componentManager;
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    /**
     * Not volatile or locked; onCreate runs on the main thread.
     */
    private boolean injected = false;

    public void hiltInternalInject() {
      if (!injected) {
        // The flag is set before inject, so a failing inject is not retried.
        injected = true;
        ((ApplicationInjector) generatedComponent()).inject((TdmApplication) this);
      }
    }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so the fields are set for anything that call
    // triggers.
    hiltInternalInject();
    super.onCreate();
  }
}
