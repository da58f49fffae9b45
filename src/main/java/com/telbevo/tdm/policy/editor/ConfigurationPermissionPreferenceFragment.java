/*
 * Preference screen for the configuration switches. It is titled for permission granting and grays
 * out switches whose hardware the device lacks. Each missing feature sets the matching switch to
 * disabled and unselectable and shows a not-supported summary; the switch's stored value is not
 * changed. Titling in `onResume` assumes the host is `AdminPolicyActivity`.
 */
package com.telbevo.tdm.policy.editor;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.SwitchPreferenceCompat;

import app.admin.lock.TitledPreferenceFragment;

import com.telbevo.tdm.R;

public class ConfigurationPermissionPreferenceFragment extends TitledPreferenceFragment {
    @Override
    public void onResume() {
        super.onResume();

        // The cast throws `ClassCastException` if this fragment is hosted by any other activity.
        var activity = (AdminPolicyActivity) getActivity();
        var toolbarHost = activity.getSupportActionBar();

        if (toolbarHost != null) {
            var title = getString(R.string.grant_perms);
            toolbarHost.setTitle(title);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Loads only the subtree under `rootKey`, so some keys below may be absent; each lookup is
        // therefore null-checked.
        setPreferencesFromResource(R.xml.configuration_preferences, rootKey);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        var pm = requireContext().getPackageManager();

        // Disabling blocks toggling, turning selection off stops click handling, and the summary
        // shows why the switch is inert.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_config_bluetooth");

            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // Without telephony, both the cell-broadcast and mobile-network switches are disabled.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_config_cell_broadcasts");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }

            pref = (SwitchPreferenceCompat) findPreference("allow_config_mobile_networks");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        if (!pm.hasSystemFeature(PackageManager.FEATURE_LOCATION)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_config_location");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        if (!pm.hasSystemFeature(PackageManager.FEATURE_WIFI)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_config_wifi");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // Tethering is disabled only when all four transports are missing. A device with Ethernet
        // but no Wi-Fi, Bluetooth or USB accessory keeps the switch enabled.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_WIFI)
                && !pm.hasSystemFeature(PackageManager.FEATURE_ETHERNET)
                && !pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                && !pm.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_config_tethering");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }
    }
}
