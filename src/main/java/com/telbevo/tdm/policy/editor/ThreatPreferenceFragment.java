package com.telbevo.tdm.policy.editor;

import android.os.Bundle;

import app.admin.lock.TitledPreferenceFragment;

import com.telbevo.tdm.R;

import toolbar.ToolbarHost;

public class ThreatPreferenceFragment extends TitledPreferenceFragment {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.threat_preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        AdminPolicyActivity activity = (AdminPolicyActivity) requireActivity();
        ToolbarHost toolbarHost =
                (ToolbarHost) activity.lockState();
        
        if(toolbarHost != null) {
            String title = getString(R.string.threat_preferences);
            toolbarHost.toolbar.setTitle(title);
        }
    }
}
