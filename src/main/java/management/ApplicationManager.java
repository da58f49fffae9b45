/*
 * Mirrors the hidden apps preferences onto the device. The constructor subscribes to the
 * preference file, and every later change of a key calls the device policy manager with that key
 * as the package name. Only changes made after construction are applied; values already stored are
 * not pushed at registration.
 */
package management;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.UserManager;

/**
 * Hides or shows a package when its switch in the hide apps screen changes: the hidden apps
 * preferences hold one boolean per package name.
 */
public class ApplicationManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;
    public final DevicePolicyManager devicePolicyManager;
    public final PackageManager packageManager;
    public final UserManager userManager;
    public final ComponentName adminComponent;

    public ApplicationManager(SharedPreferences preferences, DevicePolicyManager devicePolicyManager,
            PackageManager packageManager, UserManager userManager, ComponentName adminComponent) {
        this.preferences = preferences;
        this.devicePolicyManager = devicePolicyManager;
        this.packageManager = packageManager;
        this.userManager = userManager;
        this.adminComponent = adminComponent;
        // SharedPreferences keeps listeners weakly; TdmApplication keeps this manager.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String packageName) {
        if (packageName != null) {
            devicePolicyManager.setApplicationHidden(adminComponent, packageName,
                    sharedPreferences.getBoolean(packageName, false));
        }
    }
}
