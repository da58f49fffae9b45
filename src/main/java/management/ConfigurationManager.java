/*
 * Turns configuration switches from the default preferences into user restrictions through the
 * device policy manager, acting only on keys with the allow_config_ prefix and only on changes
 * made after construction.
 */
package management;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Applies a configuration switch of the policy editor when it changes: "allow_config_X" set to
 * false adds the user restriction "no_config_X" (UserManager.DISALLOW_CONFIG_X), true clears it.
 */
public class ConfigurationManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final DevicePolicyManager devicePolicyManager;
    public final ComponentName adminComponent;

    public ConfigurationManager(Context context, DevicePolicyManager devicePolicyManager, ComponentName adminComponent) {
        this.devicePolicyManager = devicePolicyManager;
        this.adminComponent = adminComponent;
        // SharedPreferences keeps listeners weakly; TdmApplication keeps this manager.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Null keys arrive when the preference file is cleared and are skipped.
        if (key != null && key.startsWith("allow_config_")) {
            // Stripping "allow_" (6 characters) and prefixing "no_" maps "allow_config_wifi" to
            // "no_config_wifi".
            String restriction = "no_" + key.substring("allow_".length());
            // A missing key counts as false, so removing a switch adds its restriction rather than
            // clearing it.
            if (sharedPreferences.getBoolean(key, false)) {
                devicePolicyManager.clearUserRestriction(adminComponent, restriction);
            } else {
                devicePolicyManager.addUserRestriction(adminComponent, restriction);
            }
        }
    }
}
