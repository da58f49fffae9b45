/*
 * Called at most once per activity, guarded by the injected flag of InjectableActivity.
 */
package app.threat;

import com.telbevo.tdm.policy.threats.ThreatEventActivity;

/**
 * Injection entry point for ThreatEventActivity. InjectableActivity casts the activity's generated
 * component to this type.
 */
public interface ThreatActivityComponent {
    void inject(ThreatEventActivity injectHost);
}
