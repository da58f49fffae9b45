/*
 * Top policy screen: inflates the root preferences and, on each resume, updates their state from
 * stored settings, the app's edition and device features. The install_app entry opens a document
 * picker filtered to APK files, handing the result to the hosting activity. The professional
 * edition enables the threat-detection and auditing entries, and remote wipe is disabled on
 * devices without telephony.
 */
package com.telbevo.tdm.policy.editor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.di.LicenseTier;

import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;

import androidx.appcompat.app.ActionBar;

import java.util.List;

public class RootPolicyPreferenceFragment extends PreferenceFragmentCompat {

    @Override 
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        AdminPolicyActivity activity = (AdminPolicyActivity) getActivity();
        ActionBar toolbarHost =
                activity.getSupportActionBar();
        if(toolbarHost != null) {
            String title = getString(R.string.policy);
            toolbarHost.setTitle(title);
        }

        Preference installApps =
                findPreference("install_app");
        if(installApps != null) {
            // allow_app_installs defaults to true, so the entry is enabled until that setting is
            // stored as false.
            SharedPreferences defaultPrefs =
                    PreferenceManager.getDefaultSharedPreferences(getActivity());
            if(defaultPrefs != null) {
                if(defaultPrefs.getBoolean("allow_app_installs", true)) {
                    installApps.setEnabled(true);
                }
                else {
                    installApps.setEnabled(false);
                }
            }

            // The listener is set again on every resume and replaces the previous one.
            installApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(
                        Preference preference) {




                    // PICK ACTION FOR APK FILE RETRIEVAL INTENT
                    Intent apkPickerIntent =
                            new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    // FILTER INTENT FOR APK FILES
                    apkPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    apkPickerIntent.setType("application/vnd.android.package-archive");

                    PackageManager packageManager =
                            requireActivity().getPackageManager();

                    // With flags 0, any activity that can open APK documents counts; when none is
                    // found the user gets a toast instead of a failed launch.
                    List<ResolveInfo> fileMgrApps =
                            packageManager.queryIntentActivities(
                                    apkPickerIntent, 0);

                    if(fileMgrApps.size() > 0) {
                        int REQUEST_CODE = 0x01;
                        // The request goes through the activity, so the result arrives in the
                        // activity's onActivityResult with request code 1, not in this fragment.
                        getActivity().startActivityForResult(apkPickerIntent, REQUEST_CODE);
                    }
                    else {
                        Toast.makeText(
                                requireContext(),
                                R.string.no_file_manager_found,
                                Toast.LENGTH_LONG)
                                .show();
                    }



                    return true;
                }
            });

            // This check sits inside the install_app block, so it is reached only when that entry
            // exists; it only enables entries and never disables them.
            if(TdmApplication.getInstance().getEdition() ==
                    LicenseTier.PROFESSIONAL) {
                Preference threatDetection =
                        findPreference("threat_detection");
                Preference auditing =
                        findPreference("auditing");

                if(threatDetection != null) {
                    threatDetection.setEnabled(true);
                    threatDetection.setSummary(R.string.threat_detection_summary);
                }

                if(auditing != null) {
                    auditing.setEnabled(true);
                }
            }
        }
        
        Preference remoteWipe = findPreference("remote_wipe");
        if(remoteWipe != null) {
            PackageManager pm = getActivity().getPackageManager();
            // Without telephony support the wipe entry stays visible but cannot be used, and its
            // summary says why.
            if (pm != null && !pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                remoteWipe.setEnabled(false);
                remoteWipe.setSummary(R.string.not_supported_on_this_device);
            }
        }
    }
}
