/*
 * Reports a threat when the verify-apps-over-USB setting is explicitly off and keeps itself set to
 * recheck whenever that setting changes. scheduleVerifyAppsOverUsbCheck cancels any pending
 * request with its tag and enqueues a one-time request that runs when the setting's content URI
 * changes. doWork runs the check and then schedules again, because each one-time request fires
 * only once.
 */
package com.telbevo.x10.device;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telbevo.tdm.R;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.threats.ThreatDetector;

/**
 * Checks if the Verify Apps Over USB option is enabled
 */
public class VerifyAppsOverUsbChecker extends Worker {

    private static final String VERIFY_APPS_OVER_USB_WORK = "verify_apps_over_usb_checker";

    public VerifyAppsOverUsbChecker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void checkVerifyAppsOverUsb(Context context) {
        // Integer.MIN_VALUE marks an absent setting, so only an explicit 0 is reported. For
        // example, an unset value yields MIN_VALUE and no report, and 1 yields no report either.
        int verifyAppsOverUsbEnabled = Settings.Global.getInt(context.getContentResolver(), "verifier_verify_adb_installs", Integer.MIN_VALUE);
        // Any non-zero value, including the absent-setting default, counts as not disabled.
        if (verifyAppsOverUsbEnabled == 0) {
            String threatMessage = context.getString(R.string.threat_verify_apps_over_usb_disabled);
            String description = context.getString(R.string.desc_verify_apps_over_usb_disabled);
            ThreatDetector.instance.report(threatMessage, description);
        }
    }

    /**
     * Cancelling by tag first keeps at most one pending request of this kind, so repeated calls do
     * not stack triggers.
     */
    public static void scheduleVerifyAppsOverUsbCheck(Context context) {
        // cancel any existing
        WorkManager.getInstance(context).cancelAllWorkByTag(VERIFY_APPS_OVER_USB_WORK);
        // create constraints, triggered by changes of the setting
        Constraints.Builder builder = new Constraints.Builder();
        // Uses the same setting name the check reads, so the trigger watches exactly the value
        // being tested, and false excludes descendant URIs.
        builder.addContentUriTrigger(Settings.Global.getUriFor("verifier_verify_adb_installs"), false);
        Constraints constraints = builder.build();
        // Work request
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(VerifyAppsOverUsbChecker.class);
        // set constraints
        requestBuilder.setConstraints(constraints);
        // add a tag for easy access
        requestBuilder.addTag(VERIFY_APPS_OVER_USB_WORK);
        WorkRequest verifyAppsOverUsbWork = requestBuilder.build();
        // schedule work
        WorkManager.getInstance(context).enqueue(verifyAppsOverUsbWork);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The check runs before rescheduling, so each run reports on the value in effect when it
        // runs.
        checkVerifyAppsOverUsb(getApplicationContext());
        // If it was triggered be ADB change, we need to reschedule
        scheduleVerifyAppsOverUsbCheck(getApplicationContext());
        return Result.success();
    }
}
