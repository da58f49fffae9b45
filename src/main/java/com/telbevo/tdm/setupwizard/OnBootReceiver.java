package com.telbevo.tdm.setupwizard;

import app.logging.AppLog;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The broadcast receiver that handles boot events. On boot we either start the setup
 * wizard to provision the device (if it is yet to be provisioned) or disable this receiver
 * once setup has finished.
 *
 * <p>Provisioning can be resumed if it has been interrupted.
 */
public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than BOOT_COMPLETED is logged and ignored.
        if (!intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            AppLog.logger.warn("Unexpected intent received");
            return;
        }

        final SharedPreferences preferences =
                context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);

        // SetupWizard.completeSetup writes "finished" to the same "setup_wizard" file, so both
        // classes must use the same file and key names.
        if (preferences.getBoolean("finished", false)) {
            // If we have completed setup then disable this component so that we don't get
            // startup calls in the future
            ComponentName component = new ComponentName("com.telbevo.tdm",
                    "com.telbevo.tdm.setupwizard.OnBootReceiver");
            context.getPackageManager().setComponentEnabledSetting(component,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } else {
            // Setup isn't complete so start the wizard
            final Intent wizard = new Intent(context, SetupWizard.class);
            // NEW_TASK is required because a receiver's context has no task to start an activity
            // into.
            wizard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // From P the wizard is launched straight into lock task mode through ActivityOptions.
            // Below P, SetupWizard.onResume calls startLockTask itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final ActivityOptions options = ActivityOptions.makeBasic();
                options.setLockTaskEnabled(true);
                context.startActivity(wizard, options.toBundle());
            } else {
                context.startActivity(wizard);
            }
        }
    }
}
