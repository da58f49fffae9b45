package app.admin.lock;

import android.content.Context;

import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

import listeners.ContextReadyListener;

public class PolicyActivityContextListener implements ContextReadyListener {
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
