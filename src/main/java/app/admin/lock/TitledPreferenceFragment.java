/*
 * Base preference screen that, on pause, resets the host's action-bar title to the policy string.
 * The host must be an AdminPolicyActivity or the cast throws; a missing action bar is skipped.
 */
package app.admin.lock;

import androidx.appcompat.app.ActionBar;

import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

public abstract class TitledPreferenceFragment extends androidx.preference.PreferenceFragmentCompat {
    @Override
    public void onPause() {
        super.onPause();
        ActionBar host = ((AdminPolicyActivity)getActivity()).getSupportActionBar();
        if (host != null) {
            final String title = getString(R.string.policy);
            host.setTitle(title);
        }
    }
}
