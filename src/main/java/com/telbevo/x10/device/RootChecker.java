package com.telbevo.x10.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.emoji2.text.l_2;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.threats.ThreatDetector;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.telbevo.tdm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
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
        Context context = mAppContext;
        boolean root = false;
        SharedPreferences sp = context.getSharedPreferences("x10.checks", 0);
        boolean lastState = sp.getBoolean("root_detected", false);
        RootBeer rootBeer = new RootBeer(context);
        // || stops at the first positive check. Later checks, including the shell commands, run
        // only when every earlier one was negative.
        if (rootBeer.isAnyPackageFromListInstalled(new ArrayList<>(Arrays.asList(l_2.r))) ||
            rootBeer.isAnyPackageFromListInstalled(new ArrayList<>(Arrays.asList(l_2.s))) ||
            rootBeer.checkForBinary("su") ||
            checkForDangerousProps() ||
            checkForRWPaths() ||
            detectTestKeys() ||
            checkSuExists() ||
            checkForRootNative() ||
            rootBeer.checkForBinary("magisk")) {
            root = true;
        }


        // A warning is sent only on the change from not detected to detected.
        if (root && !lastState) {
            // update the last state
            sp.edit().putBoolean("root_detected", true).apply();

            String title = context.getString(R.string.threat_root);
            String description = context.getString(R.string.desc_root);
            ThreatDetector.callback.onThreatDetected(title, description);

            // we don't need to check again
            WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
            instance.c("root_checker");
        } else if (!lastState) {
            // update the last state
            sp.edit().putBoolean("root_detected", false).apply();
        }

        // The result is always Success, even when some checks could not run.
        return new ListenableWorker.Result.Success();
    }

    /**
     * Runs a shell command and splits its whole output into lines
     *
     * @return the output lines, or null if the output could not be read
     */
    private String[] readCommandOutput(String command) {
        try {
            InputStream inputStream = Runtime.getRuntime().exec(command).getInputStream();
            if (inputStream == null) {
                return null;
            }
            // With the "\\A" delimiter, next() returns the whole output as one token. Empty output
            // throws NoSuchElementException, which becomes null.
            return new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            return null;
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
                            l_2.I(key + " = " + badValue + " detected!");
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
     * Checks common root paths for files that should have strict rw access.
     * This method also prints the permissions on the path when it is not strict enough.
     *
     * @return boolean true for device rooted
     */
    private boolean checkForRWPaths() {
        boolean result = false;

        String[] lines = readCommandOutput("mount");
        if (lines == null) {
            // the mount output could not be read
            return result;
        }

        for (String line : lines) {
            String[] pathArr = line.split(" ");
            // For "/dev/block/x on /system type ext4 (ro,seclabel)", index 2 is "/system" and
            // index 5 is "(ro,seclabel)". Lines with fewer than six fields are skipped.
            if (pathArr.length < 6) {
                // If we don't have enough options per line, skip this and log an error
                l_2.j("Error formatting mount line: " + line);
                continue;
            }

            String mountPoint = pathArr[2];
            String mountOptions = pathArr[5];

            for (String pathToCheck : l_2.u) {
                if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                    // Before we give up, lets actually break down the options:
                    String chunkToCheck = mountOptions.replace("(", "").replace(")", "");
                    String[] optionsArr = chunkToCheck.split(",");

                    for (String option : optionsArr) {
                        // see if we have O_RDWR access
                        if (option.equalsIgnoreCase("rw")) {
                            // uh oh... this is bad
                            l_2.I(pathToCheck + " path is mounted with rw permissions! " + line);
                            result = true;
                            // The break leaves only this mount point's options. The other paths
                            // and lines are still checked.
                            break;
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

    /**
     * Check if we have been able to load the native library
     *
     * @return boolean
     */
    private boolean nativeLibraryFailure() {
        return !RootBeerNative.libraryLoaded;
    }

    /**
     * Native library check for su file existence
     *
     * @return boolean true for device rooted
     */
    private boolean checkForRootNative() {
        // When the native library is not loaded, the check counts as not rooted.
        if (nativeLibraryFailure()) {
            l_2.j("We could not load the native library to test for root");
            return false;
        }

        String[] paths = l_2.p();
        boolean result = false;

        // convert all paths to use "su"
        String[] pathsThatEndInSU = new String[paths.length];
        for (int i = 0; i < pathsThatEndInSU.length; i++) {
            // "su" is appended directly, so each entry needs its trailing slash: "/a/b/" becomes
            // "/a/b/su".
            pathsThatEndInSU[i] = paths[i] + "su";
        }

        // SU Query
        RootBeerNative rootBeerNative = new RootBeerNative();
        try {
            rootBeerNative.setLogDebugMessages(true);
            int foundLoc = rootBeerNative.checkForRoot(pathsThatEndInSU);
            // Only a positive result means root. 0 and negative values do not.
            if (foundLoc > 0) {
                result = true;
            }
        } catch (UnsatisfiedLinkError e) {
            // A missing native method counts as not rooted.
            result = false;
        }

        return result;
    }
}
