/*
 * Fans one broadcast out to every checker in list order, synchronously within onReceive.
 */
package app.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Receives package added and replaced broadcasts and hands the package to every checker.
 */
public class ScanDispatcher extends BroadcastReceiver {
    public final List<PackageChecker> checkers;

    public ScanDispatcher(List<PackageChecker> checkers) {
        this.checkers = checkers;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A data URI of "package:com.example.app" yields "com.example.app".
        String packageName = intent.getData().getSchemeSpecificPart();
        // A checker that throws stops the later ones from running.
        for (PackageChecker checker : checkers) {
            checker.checkPackage(packageName);
        }
    }
}
