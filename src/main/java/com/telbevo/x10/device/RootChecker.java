package com.telbevo.x10.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;

import app.threats.ThreatDetector;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.QLog;
import com.telbevo.tdm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * This worker reports root at most once. After a positive run the stored flag stays true, and
 * neither branch below writes it again, so later runs stay silent.
 */
public class RootChecker extends Worker {
    public RootChecker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        boolean root = false;
        SharedPreferences sp = context.getSharedPreferences("x10.checks", Context.MODE_PRIVATE);
        boolean lastState = sp.getBoolean("root_detected", false);
        RootBeer rootBeer = new RootBeer(context);
        // || stops at the first positive check. Later checks, including the shell commands, run
        // only when every earlier one was negative.
        if (rootBeer.detectRootManagementApps() ||
            rootBeer.detectPotentiallyDangerousApps() ||
            rootBeer.checkForBinary("su") ||
            checkForDangerousProps() ||
            rootBeer.checkForRWPaths() ||
            detectTestKeys() ||
            checkSuExists() ||
            rootBeer.checkForRootNative() ||
            rootBeer.checkForBinary("magisk")) {
            root = true;
        }


        // A warning is sent only on the change from not detected to detected.
        if (root && !lastState) {
            // update the last state
            sp.edit().putBoolean("root_detected", true).apply();

            String title = context.getString(R.string.threat_root);
            String description = context.getString(R.string.desc_root);
            ThreatDetector.instance.report(title, description);

            // we don't need to check again
            WorkManager instance = WorkManager.getInstance(context);
            instance.cancelAllWorkByTag("root_checker");
        } else if (!lastState) {
            // update the last state
            sp.edit().putBoolean("root_detected", false).apply();
        }

        // The result is always Success, even when some checks could not run.
        return ListenableWorker.Result.success();
    }

    /**
     * Runs a shell command and splits its whole output into lines
     *
     * @return the output lines, or null if the output could not be read
     */
    private String[] readCommandOutput(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return null;
            }
            // With the "\\A" delimiter, next() returns the whole output as one token. Empty output
            // throws NoSuchElementException, which becomes null.
            return new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Destroying the process also closes its streams, the one the scanner reads included.
            if (process != null) process.destroy();
        }
    }

    /**
     * Checks for su existence using "which su"
     *
     * @return boolean true for device rooted
     */
    private boolean checkSuExists() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[] {"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Any output line at all counts as su being found. Every error counts as not rooted.
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            // The process is destroyed in finally, so the child process is ended on every path.
            if (process != null) process.destroy();
        }
    }

    /**
     * Look for some specific properties that can only exist on a rooted device with
     * improper settings
     *
     * @return boolean true for device rooted
     */
    private boolean checkForDangerousProps() {

        final Map<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");

        boolean result = false;

        String[] lines = readCommandOutput("getprop");
        if (lines != null) {
            for (String line : lines) {
                for (String key : dangerousProps.keySet()) {
                    // Matching is by substring. For a getprop line "[ro.secure]: [0]", both the
                    // key and "[0]" must appear in it.
                    if (line.contains(key)) {
                        String badValue = dangerousProps.get(key);
                        badValue = "[" + badValue + "]";
                        if (line.contains(badValue)) {
                            QLog.v(key + " = " + badValue + " detected!");
                            // There is no early return, so every line is still examined after a
                            // hit.
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Checks to see whether host is running build with test-keys, instead of release keys.
     *
     * @return boolean true for device running with test-keys
     */
    private boolean detectTestKeys() {
        boolean found = false;
        String tags = Build.TAGS;
        // Build.TAGS may be null, and null counts as no test-keys.
        if (tags != null && tags.contains("test-keys")) {
            found = true;
        }

        return found;
    }
}
