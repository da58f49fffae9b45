package app.di;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * <p>
 * Custom `DeviceAdminReceiver` class that performs dependency injection with Hilt.
 * </p>
 */
public abstract class HiltDeviceAdminReceiver extends DeviceAdminReceiver {

     /**
      * volatile, so a thread that skips the lock still sees injection completed by another thread.
      */
     public volatile boolean injected = false;
     public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked lock so that injection happens only once.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((DeviceAdminInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((com.telbevo.tdm.DeviceAdminReceiver) this);
                    // Set only after inject returns, so a throwing inject leaves it false and the
                    // next broadcast retries.
                    injected = true;
                }
            }
        }

        // Runs after injection, so receiver callbacks see the injected fields.
        super.onReceive(context, intent);
    }
}
