/*
 * Shows the security policy options and, once the view exists, turns off those the device cannot
 * support. Checks cover USB data signaling through DevicePolicyManager, app verification through
 * Google Play services availability, and Chrome search suggestions through whether Chrome is
 * installed and enabled. onResume only sets the action-bar title.
 */
package com.telbevo.tdm.policy.editor;

import android.app.admin.DevicePolicyManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.preference.SwitchPreferenceCompat;

import app.admin.lock.TitledPreferenceFragment;

import com.telbevo.tdm.R;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class SecurityPreferenceFragment extends TitledPreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.security_preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();

        AdminPolicyActivity activity = (AdminPolicyActivity) getActivity();
        ActionBar toolbarHost
                = activity.getSupportActionBar();

        if(toolbarHost != null) {
            String title = getString(R.string.security);
            toolbarHost.setTitle(title);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SwitchPreferenceCompat preference =
                findPreference("usb_data_signaling_enabled");

        if(preference != null) {
            DevicePolicyManager dpm = requireContext().getSystemService(DevicePolicyManager.class);

            // The || short-circuits, so canUsbDataSignalingBeDisabled is called only on Android S
            // or later. Unlike other unsupported switches, this one stays visible but disabled.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || !dpm.canUsbDataSignalingBeDisabled()
            ) {
                preference.setEnabled(false);
                preference.setVisible(true);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }


        int servicesState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext());
        // Only these three results hide the switch; any other result, such as success or an update
        // being required, leaves it as inflated.
        if(servicesState == ConnectionResult.SERVICE_MISSING || servicesState == ConnectionResult.SERVICE_DISABLED || servicesState == ConnectionResult.SERVICE_INVALID) {
            preference =
                    findPreference("ensure_verify_apps");
            if(preference != null) {
                preference.setEnabled(false);
                preference.setVisible(false);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // we need to determine whether Chrome is installed
        PackageManager pm = requireContext().getPackageManager();
        // 1 means Chrome is installed and enabled, 0 means anything else.
        int chromeState = 0;
        try {
            ApplicationInfo ai = pm.getApplicationInfo("com.android.chrome", 0);
            // A disabled Chrome gets 0, the same as a missing one, so the suggestion switch is
            // turned off in both cases.
            chromeState = ai.enabled ? 1 : 0;
        }
        catch (PackageManager.NameNotFoundException e) {
            chromeState = 0;
        }

        preference =
                findPreference("enable_chrome_search_suggest");
        // The switch stays visible so the summary can say that Chrome is not installed.
        if(chromeState == 0 && preference != null) {
            preference.setEnabled(false);
            preference.setSummary(R.string.chrome_not_installed);
        }
    }

}
