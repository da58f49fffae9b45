package app.admin.lock;

import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

import compat.ToolbarHolder;
import compat.ToolbarHost;

public abstract class TitledPreferenceFragment extends androidx.preference.b_2 {
    @Override
    public void onPause() {
        super.onPause();
        ToolbarHost host = ((AdminPolicyActivity)getActivity()).getToolbarHost();
        if (host != null) {
            final String title = getString(R.string.policy);
            ((ToolbarHolder)host).toolbar.setTitle(title);
        }
    }
}
