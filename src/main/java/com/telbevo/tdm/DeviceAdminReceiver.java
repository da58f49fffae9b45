/*
 * Receives device-admin callbacks for the app. When profile provisioning completes, it hands a
 * BootComponentEnabler to a single-thread executor, which locks the device down, launches the
 * setup wizard in lock task mode and enables the boot receiver component. When security logs
 * become available on the Professional edition, it fetches them and queues a BackgroundTask on the
 * security log handler's own executor. The static helpers let other code build the admin
 * ComponentName and repeat the lock-down.
 */
package com.telbevo.tdm;

import android.app.ActivityOptions;
import android.app.admin.DevicePolicyManager;
import android.app.admin.SecurityLog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.logging.AppLog;

import app.di.HiltDeviceAdminReceiver;
import app.di.LicenseTier;
import app.security.BackgroundTask;
import app.security2.SecurityLogHandler;

import com.telbevo.tdm.setupwizard.SetupWizard;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeviceAdminReceiver extends HiltDeviceAdminReceiver {

    public SecurityLogHandler securityLogProcessor;

    /**
     * A fresh single-thread executor is created for every receiver instance.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onEnabled(Context context, Intent intent) {
        AppLog.logger.info("onEnabled invoked");
    }

    @Override
    public void onProfileProvisioningComplete(Context context, Intent intent) {
        AppLog.logger.info("onProfileProvisioningComplete invoked");

        // The work runs off the callback thread; shutdown on the next line still lets this queued
        // task run to completion but rejects later submissions.
        executor.submit(new BootComponentEnabler(context.getApplicationContext()));
        executor.shutdown();
    }

    @Override
    public void onSecurityLogsAvailable(Context context, Intent intent) {
        super.onSecurityLogsAvailable(context, intent);

        // Only do this stuff if this is the Pro version
        if (TdmApplication.getInstance().getEdition() == LicenseTier.PROFESSIONAL) {
            // Logs are read only for the Professional edition, using this receiver's
            // DevicePolicyManager and admin component, and are processed on the handler's executor
            // rather than the broadcast thread.
            List<SecurityLog.SecurityEvent> events = getManager(context).retrieveSecurityLogs(getWho(context));
            securityLogProcessor.executor.submit(new BackgroundTask(securityLogProcessor, events, 1));
        }
    }

    public static void lockDownAndStartSetup(Context context) {
        // Lock down the device
        ComponentName adminName = new ComponentName(context, DeviceAdminReceiver.class);
        DevicePolicyManager devicePolicyManager = context.getSystemService(DevicePolicyManager.class);
        devicePolicyManager.setKeyguardDisabled(adminName, true);
        // Allow-listing this package is what lets the setup wizard below enter lock task mode.
        devicePolicyManager.setLockTaskPackages(adminName, new String[]{"com.telbevo.tdm"});

        // Start the setup wizard
        Intent i = new Intent(context.getApplicationContext(), SetupWizard.class);
        // Needed because the start may come from a non-activity context such as the application
        // context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityOptions options = ActivityOptions.makeBasic();
            ActivityOptions.makeTaskLaunchBehind();
            // This is the flag that starts task in locked task mode
            options.setLockTaskEnabled(true);
            context.getApplicationContext().startActivity(i, options.toBundle());
        } else {
            context.startActivity(i);
        }
    }

    public static ComponentName getAdminComponent(Context context) {
        return new ComponentName(context.getApplicationContext(), DeviceAdminReceiver.class);
    }

    public class BootComponentEnabler implements Runnable {
        public final Context context;

        public BootComponentEnabler(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Lock-down and the wizard launch happen before the boot receiver is enabled.
            lockDownAndStartSetup(context);
            enableComponentForBoot("com.telbevo.tdm", "com.telbevo.tdm.setupwizard.OnBootReceiver");
        }

        private void enableComponentForBoot(String packageName, String componentName) {
            ComponentName appComponent = new ComponentName(packageName, componentName);
            PackageManager packageManager = context.getPackageManager();
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            packageManager.setComponentEnabledSetting(appComponent,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
