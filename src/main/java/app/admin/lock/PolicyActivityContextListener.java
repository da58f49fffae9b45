package app.admin.lock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

public class PolicyActivityContextListener implements OnContextAvailableListener {
    public final HiltPolicyActivity component;

    public PolicyActivityContextListener(HiltPolicyActivity activity) {
        this.component = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltPolicyActivity activity = this.component;
        if (!activity.injected) {
            activity.injected = true;
            ((PolicyActivityInjector) activity.generatedComponent()).injectActivity((AdminPolicyActivity) activity);
        }
    }
}
