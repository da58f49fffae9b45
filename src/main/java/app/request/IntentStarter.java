/*
 * Subclass of zag whose zaa method launches the stored intent for a result through the
 * LifecycleFragment, with request code 2, and does nothing when the intent is null.
 */
package app.request;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

public final class IntentStarter extends zag {
    public final Intent intent;
    public final LifecycleFragment launcher;

    public IntentStarter(Intent intent, LifecycleFragment launcher) {
        this.intent = intent;
        this.launcher = launcher;
    }

    @Override // zag
    public final void zaa() {
        if (this.intent != null) {
            this.launcher.startActivityForResult(this.intent, 2);
        }
    }
}
