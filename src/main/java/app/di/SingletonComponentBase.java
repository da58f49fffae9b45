/*
 * Gathers the application-scope contracts: injectors for the application and its device admin,
 * boot and package-replaced receivers, plus Hilt entry points for the fragment context flag and
 * retained builders.
 */
package app.di;

import app.threat.BootReceiverInjector;
import app.threat.PackageReplacedInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements DeviceAdminInjector, ApplicationInjector, BootReceiverInjector,
        PackageReplacedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
