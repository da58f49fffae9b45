/*
 * Waits for the user unlocked broadcast, then hands control to the application once.
 */
package com.telbevo.tdm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by TdmApplication while the user's credential-encrypted storage is locked; runs the
 * startup tasks once the user is unlocked, then unregisters itself.
 */
public class UserUnlockedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. Unregistering before the callback keeps a repeated broadcast
        // from running the startup tasks twice.
        if (Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())) {
            TdmApplication application = (TdmApplication) context.getApplicationContext();
            application.unregisterReceiver(this);
            application.onCredentialEncryptionUnlocked();
        }
    }
}
