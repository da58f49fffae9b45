/*
 * Shows the threat-detection preferences from an XML resource and sets the matching action-bar
 * title on each resume.
 */
package com.telbevo.tdm.policy.editor;

import android.os.Bundle;

import app.admin.lock.TitledPreferenceFragment;

import com.telbevo.tdm.R;

import androidx.appcompat.app.ActionBar;

public class ThreatPreferenceFragment extends TitledPreferenceFragment {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.threat_preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // requireActivity throws if the fragment is detached instead of returning null, and the
        // cast needs the host to be AdminPolicyActivity.
        AdminPolicyActivity activity = (AdminPolicyActivity) requireActivity();
        ActionBar toolbarHost =
                activity.getSupportActionBar();
        
        if(toolbarHost != null) {
            String title = getString(R.string.threat_preferences);
            toolbarHost.setTitle(title);
        }
    }
}
