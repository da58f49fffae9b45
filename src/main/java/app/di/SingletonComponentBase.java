package app.di;

import app.threat.BootReceiverInjector;
import app.threat.PackageReplacedInjector;

/**
 * The generated component must be castable to DeviceAdminInjector and ApplicationInjector for the
 * two Hilt base classes.
 */
public abstract class SingletonComponentBase implements DeviceAdminInjector, ApplicationInjector, BootReceiverInjector,
        PackageReplacedInjector, v5.a_2, dagger.hilt.android.internal.managers.c_2.a_2, z5.a_2 {
}
