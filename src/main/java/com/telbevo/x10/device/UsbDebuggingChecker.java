/*
 * Reports a threat when USB debugging is on and keeps itself set to recheck whenever that setting
 * changes. scheduleUsbDebuggingCheck replaces any tagged pending request with a one-time request
 * that runs when the ADB setting's content URI changes. doWork runs the check and then schedules
 * again, because each one-time request fires only once.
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

/*
 * Checks for USB debugging
 */
public class UsbDebuggingChecker extends Worker {

    private static final String USB_DEBUGGING_WORK = "usb_debugging_checker";

    public UsbDebuggingChecker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void checkUsbDebugging(Context context) {
        // A missing setting defaults to 1 and is therefore reported as enabled, and only a value
        // of exactly 1 triggers the report.
        int usbDebuggingEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        if (usbDebuggingEnabled == 1) {
            String threatMessage = context.getString(R.string.threat_usb_debugging_enabled);
            String description = context.getString(R.string.desc_usb_debugging_enabled);
            ThreatDetector.instance.report(threatMessage, description);
        }
    }

    /**
     * Cancelling by tag first keeps at most one pending request of this kind, so repeated calls do
     * not stack triggers.
     */
    public static void scheduleUsbDebuggingCheck(Context context) {
        // cancel any existing
        WorkManager.getInstance(context).cancelAllWorkByTag(USB_DEBUGGING_WORK);
        // create constraints, triggered by changes of the setting
        Constraints.Builder builder = new Constraints.Builder();
        // False limits the trigger to this exact URI and not its descendants.
        builder.addContentUriTrigger(Settings.Global.getUriFor(Settings.Global.ADB_ENABLED), false);
        Constraints constraints = builder.build();
        // Work request
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UsbDebuggingChecker.class);
        // set constraints
        requestBuilder.setConstraints(constraints);
        // add a tag for easy access
        requestBuilder.addTag(USB_DEBUGGING_WORK);
        WorkRequest usbDebuggingWork = requestBuilder.build();
        // schedule work
        WorkManager.getInstance(context).enqueue(usbDebuggingWork);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The check runs before rescheduling, so each run reports on the value in effect when it
        // runs.
        checkUsbDebugging(getApplicationContext());
        // If it was triggered be ADB change, we need to reschedule
        scheduleUsbDebuggingCheck(getApplicationContext());
        return Result.success();
    }
}
