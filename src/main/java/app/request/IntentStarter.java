package app.request;

import android.content.Intent;

import api.ActivityHost;

public final class IntentStarter extends RedirectAction {
    public final Intent intent;
    public final ActivityHost launcher;

    public IntentStarter(Intent item, ActivityHost launcher) {
        this.intent = item;
        this.launcher = launcher;
    }

    /**
     * A null intent makes this do nothing; otherwise the result comes back under request code 2.
     */
    @Override // RedirectAction
    public final void launch() {
        Intent item = this.intent;
        if (item != null) {
            this.launcher.startActivityForResult(item, 2);
        }
    }
}
