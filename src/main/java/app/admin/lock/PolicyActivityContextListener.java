/*
 * Context-available callback that injects its HiltPolicyActivity exactly once, guarded by the
 * activity's injected flag. It casts the generated component to PolicyActivityInjector and the
 * activity to AdminPolicyActivity. It only works for that subclass; for any other activity the
 * cast throws ClassCastException.
 */
package app.admin.lock;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

public class PolicyActivityContextListener implements OnContextAvailableListener {
    public final HiltPolicyActivity activity;

    public PolicyActivityContextListener(HiltPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a second callback returns at once.
            activity.injected = true;
            ((PolicyActivityInjector) activity.generatedComponent()).injectActivity((AdminPolicyActivity) activity);
        }
    }
}
