package com.telbevo.x10.device;

import android.content.Context;
import android.provider.Settings;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import app.threats.ThreatDetector;

import com.telbevo.tdm.R;

/**
 * This worker warns through ThreatDetector.instance and re-arms itself on every run. The request
 * is one-time, so each run must schedule the next one.
 */
public class DevelopmentSettingsChecker extends Worker {
    public DevelopmentSettingsChecker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        DevelopmentSettingsChecker.warnIfDevelopmentSettingsEnabled(context);
        // Rescheduling keeps the watch alive. Without it, only the first change of the setting
        // would be seen.
        DevelopmentSettingsChecker.scheduleDevelopmentSettingsCheck(context);
        return ListenableWorker.Result.success();
    }

    /**
     * Warn if the development settings are enabled
     */
    public static void warnIfDevelopmentSettingsEnabled(Context context) {
        // check if the development settings are enabled
        boolean enabled = (Settings.Global.getInt(context.getContentResolver(),
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 2) == 1);
        // A missing setting reads as 2, so only an explicit 1 warns. A value of 0 is silent.
        if (enabled) {
            // notify developer
            String title = context.getString(R.string.threat_development_settings_enabled);
            String description = context.getString(R.string.desc_development_settings_enabled);
            ThreatDetector.instance.report(title, description);
        }
    }

    /**
     * Schedule a development settings check that runs when the setting changes
     */
    public static void scheduleDevelopmentSettingsCheck(Context context) {
        WorkManager instance = WorkManager.getInstance(context);

        // cancel any previous schedule
        String workName = "development_settings_checker";
        instance.cancelAllWorkByTag(workName);

        // schedule a worker which checks for development settings only when it changes
        Constraints.Builder builder = new Constraints.Builder();
        // false makes only this exact setting URI trigger the work, not URIs below it.
        builder.addContentUriTrigger(Settings.Global.getUriFor(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED), false);
        Constraints constraints = builder.build();
        WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(DevelopmentSettingsChecker.class);
        workBuilder.setConstraints(constraints);
        workBuilder.addTag(workName);
        WorkRequest workRequest = workBuilder.build();
        instance.enqueue(workRequest);
    }
}
