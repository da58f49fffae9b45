/*
 * Preference screen for the feature switches, titled for enabling features. It disables switches
 * whose hardware the device lacks, marking each disabled, unselectable and not supported while
 * leaving its stored value alone. As in the configuration screen, the title step assumes an
 * `AdminPolicyActivity` host, and each switch lookup tolerates a key missing from the loaded XML.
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

public class FeaturePermissionsPreferenceFragment extends TitledPreferenceFragment {
    @Override
    public void onResume() {
        super.onResume();

        // The cast fails with `ClassCastException` under any host other than
        // `AdminPolicyActivity`.
        var activity = (AdminPolicyActivity) getActivity();
        var toolbarHost = activity.getSupportActionBar();

        if (toolbarHost != null) {
            var title = getString(R.string.enable_features);
            toolbarHost.setTitle(title);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.feature_preferences, rootKey);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        var pm = requireContext().getPackageManager();

        // Missing Bluetooth disables both the general Bluetooth switch and Bluetooth sharing.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_bluetooth");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }

            pref = (SwitchPreferenceCompat) findPreference("allow_bluetooth_sharing");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // `FEATURE_CAMERA_ANY` is present if the device has any camera, front, back or external,
        // so only camera-less devices lose this switch.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_camera");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // Debugging stays enabled if either USB accessory or Wi-Fi is present; only a device with
        // neither has the switch disabled.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)
                && !pm.hasSystemFeature(PackageManager.FEATURE_WIFI)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_debugging");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        if (!pm.hasSystemFeature("android.sofware.nfc.beam")) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_outgoing_beam");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // USB file transfer depends only on USB accessory support, unlike debugging, which Wi-Fi
        // alone also keeps enabled.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY)) {
            var pref = (SwitchPreferenceCompat) findPreference("allow_usb_file_transfer");
            if (pref != null) {
                pref.setEnabled(false);
                pref.setSelectable(false);
                pref.setSummary(R.string.not_supported_on_this_device);
            }
        }
    }
}
