/*
 * Holds one single-thread scheduled executor and at most one pending wipe task, which runs 15
 * seconds after scheduling unless cancelled first.
 */
package app.wipe;

import android.content.Context;

import androidx.activity.WipeAndSetupTask;

import app.logging.AppLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WipeScheduler {
    public static WipeScheduler instance;

    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public ScheduledFuture<?> pendingWipe = null;

    public void scheduleWipe(final Context appContext, final String reason) {
        // A new request schedules only when no task exists or the last was cancelled. A pending or
        // completed task blocks it, since isCancelled is false for both.
        if (pendingWipe == null || pendingWipe.isCancelled()) {
            AppLog.logger.debug("Scheduling wipe for %d sec unless cancelled because %s.", 15, reason);
            pendingWipe = executor.schedule(new WipeAndSetupTask(appContext, 3), 15, TimeUnit.SECONDS);
        }
    }
}
