/*
 * Injection entry point that the generated activity component is cast to; it receives the
 * AdminPolicyActivity to inject.
 */
package app.admin.lock;

import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

public interface PolicyActivityInjector {
    void injectActivity(AdminPolicyActivity activity);
}
