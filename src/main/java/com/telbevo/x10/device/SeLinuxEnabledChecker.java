package com.telbevo.x10.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telbevo.tdm.R;

import shell.ShellCommand;
import shell.ShellCommandException;
import app.threats.ThreatDetector;

/**
 * Checks if SELinux in enforcing mode
 */
public class SeLinuxEnabledChecker extends Worker {

    /**
     * Compared with equals against the raw command output, so the trailing newline must match
     * exactly; any other text, including an empty string, counts as non-enforcing.
     */
    private static final String STATUS_ENFORCING = "Enforcing\n";
    private static final String SELINUX_DISABLED_KEY = "selinux_disabled";
    private static final String PREFERENCE_NAME = "x10.checks";

    public SeLinuxEnabledChecker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // get status stored from previous check
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so the first run that sees a non-enforcing status reports it.
        boolean storedStatus = sharedPreferences.getBoolean(SELINUX_DISABLED_KEY, false);
        // check current status and send alert if previous status is enforcing and now non-enforcing
        String status = STATUS_ENFORCING;
        try {
            status = ShellCommand.run("getenforce");
        } catch (ShellCommandException ignored) {
            // assume enforcing if the command fails
        }
        Log.d("SeLinuxChecker", "Status: " + status);
        // Reports only on a change from enforcing to non-enforcing. Later non-enforcing runs stay
        // quiet until an enforcing result clears the stored flag below.
        if (!STATUS_ENFORCING.equals(status) && !storedStatus) {
            Log.d("SeLinuxChecker", "SELinux is now disabled");
            // set to storage
            sharedPreferences.edit().putBoolean(SELINUX_DISABLED_KEY, true).apply();
            String threatMessage = context.getString(R.string.threat_selinux_disabled);
            String description = context.getString(R.string.desc_selinux_disabled);
            ThreatDetector.instance.report(threatMessage, description);
        }
        // store whether getenforce reported a non-enforcing status
        sharedPreferences.edit().putBoolean(SELINUX_DISABLED_KEY, !STATUS_ENFORCING.equals(status)).apply();
        return Result.success();
    }
}
