/*
 * Injection contract for the device admin receiver, implemented by SingletonComponentImpl.
 */
package app.di;

import com.telbevo.tdm.DeviceAdminReceiver;

public interface DeviceAdminInjector {
    void inject(DeviceAdminReceiver deviceAdminReceiver);}
