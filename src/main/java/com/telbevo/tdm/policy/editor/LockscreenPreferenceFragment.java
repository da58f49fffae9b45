/*
 * Shows the lock-screen policy options from an XML resource and, once the view exists, hides each
 * option whose hardware the device lacks. onResume sets the action-bar title; onViewCreated checks
 * one system feature per option, so the inflated preferences must already be in place when it
 * runs.
 */
package com.telbevo.tdm.policy.editor;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.preference.SwitchPreferenceCompat;

import app.admin.lock.TitledPreferenceFragment;

import com.telbevo.tdm.R;

import androidx.appcompat.app.ActionBar;

public class LockscreenPreferenceFragment extends TitledPreferenceFragment {

    @Override 
    public void onResume() {
        super.onResume();
        
        // The cast means this fragment is only usable inside AdminPolicyActivity; the title is set
        // only when that activity has an action bar.
        AdminPolicyActivity activity = (AdminPolicyActivity) getActivity();
        ActionBar toolbarHost =
                activity.getSupportActionBar();

        if(toolbarHost != null) {
            String title = getString(R.string.lockscreen);
            toolbarHost.setTitle(title);
        }
    }
    
    
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.lockscreen_preferences, rootKey);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreatePreferences, so every findPreference below searches the
        // screen already inflated from XML.
        PackageManager pm = requireContext().getPackageManager();

        SwitchPreferenceCompat preference;
        // Each block follows the same rule: feature missing, key found, then the switch is
        // disabled, hidden and given a not-supported summary. A key absent from the XML is skipped
        // without error. The trust-agents switch hangs on Bluetooth support.
        if(!pm.hasSystemFeature("android.hardware.bluetooth")) {
            preference =
                    findPreference("allow_trust_agents");

            if(preference != null) {
                preference.setEnabled(false);
                // Disabling as well as hiding keeps the switch from changing if other code makes
                // it visible again, and the summary explains why.
                preference.setVisible(false);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }

        if(!pm.hasSystemFeature("android.hardware.fingerprint")) {
            preference =
                    findPreference("allow_fingerprint_unlock");

            if(preference != null) {
                preference.setEnabled(false);
                preference.setVisible(false);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }

        if(!pm.hasSystemFeature("android.hardware.biometrics.iris")) {
            preference =
                    findPreference("allow_iris_unlock");

            if(preference != null) {
                preference.setEnabled(false);
                preference.setVisible(false);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }

        // camera.any is reported for a camera of any facing, so the keyguard-camera switch stays
        // when the device has only a front camera.
        if(!pm.hasSystemFeature("android.hardware.camera.any")) {
            preference =
                    findPreference("allow_camera_keyguard");

            if(preference != null) {
                preference.setEnabled(false);
                preference.setVisible(false);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }

        if(!pm.hasSystemFeature("android.hardware.biometrics.face")) {
            preference =
                    findPreference("allow_face_unlock");

            if(preference != null) {
                preference.setEnabled(false);
                preference.setVisible(false);
                preference.setSummary(R.string.not_supported_on_this_device);
            }
        }


    }
}
