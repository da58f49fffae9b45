package com.telbevo.x10.device;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telbevo.tdm.R;

import o1.b_2;
import o1.j_2;
import o1.p_2;

import p1.k_2;

import threats.ThreatDetector;

/*
 * Checks for USB debugging
 */
public class UsbDebuggingChecker extends Worker {

    /**
     * Used both to cancel and to tag, so the cancel only affects requests scheduled by this class.
     */
    private static final String USB_DEBUGGING_WORK = "usb_debugging_checker";

    public UsbDebuggingChecker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void checkUsbDebugging(Context context) {
        // A missing setting defaults to 1, so it is treated as enabled and reported.
        int usbDebuggingEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        // Reports on every run while the value is 1, not only when it changes; no previous state
        // is stored.
        if (usbDebuggingEnabled == 1) {
            String threatMessage = context.getString(R.string.threat_usb_debugging_enabled);
            String description = context.getString(R.string.desc_usb_debugging_enabled);
            ThreatDetector.instance.report(threatMessage, description);
        }
    }

    public static void scheduleUsbDebuggingCheck(Context context) {
        // cancel any existing
        k_2.d(context).c(USB_DEBUGGING_WORK);
        // create constraints, triggered by changes of the setting
        b_2.a_2 builder = new b_2.a_2();
        // The URI must name the same setting that checkUsbDebugging reads, or runs would follow a
        // different value.
        builder.a(Settings.Global.getUriFor(Settings.Global.ADB_ENABLED), false);
        b_2 constraints = new b_2(builder);
        // Work request
        p_2.a_2 requestBuilder = new j_2.a_2(UsbDebuggingChecker.class);
        // set constraints
        requestBuilder.b.j = constraints;
        // add a tag for easy access
        requestBuilder.c.add(USB_DEBUGGING_WORK);
        p_2 usbDebuggingWork = requestBuilder.a();
        // schedule work
        k_2.d(context).b(usbDebuggingWork);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The check runs before rescheduling, so each run reports the current value first and then
        // replaces its own request.
        checkUsbDebugging(getApplicationContext());
        // If it was triggered be ADB change, we need to reschedule
        scheduleUsbDebuggingCheck(getApplicationContext());
        return new Result.Success();
    }
}
