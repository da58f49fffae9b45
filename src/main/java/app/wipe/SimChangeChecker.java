/*
 * Compares the SIM serial recorded by SimIdStore with the SIM present now. On a mismatch or
 * removal it asks the shared WipeScheduler for a delayed wipe, and on a match it cancels any
 * pending one. It acts only when both the SMS wipe and the SIM-change wipe settings are on.
 * Otherwise it just records the current serial. An empty recorded serial means no SIM has been
 * recorded yet.
 */
package app.wipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.logging.AppLog;

import com.telbevo.tdm.applets.wipe.SmsWipe;

import app.settings.PrefsWrapper;

import java.util.concurrent.ScheduledFuture;

public class SimChangeChecker {
    @SuppressLint("HardwareIds")
    public static void checkSim(Context context) {
        AppLog.Logger logger = AppLog.logger;
        logger.debug("Checking SIM");
        // Lazily creates the single shared scheduler, so a wipe scheduled by one check can be
        // cancelled by a later one.
        if (WipeScheduler.instance == null) {
            WipeScheduler.instance = new WipeScheduler();
        }

        WipeScheduler scheduler = WipeScheduler.instance;

        String storedSimId = context.getApplicationContext().createDeviceProtectedStorageContext()
                .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE).getString("wipe_sim_id", "");
        boolean wipeOnSimChange = ((PrefsWrapper) SmsWipe.getSettings(context)).preferences.getBoolean("wipe_on_sim_change", false);
        boolean wipeOnSmsEnabled = ((PrefsWrapper) SmsWipe.getSettings(context)).preferences.getBoolean("wipe_on_sms_enabled", false);

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // With a recorded serial and both settings on, a SIM that is not READY schedules a wipe at
        // once, before the serial is even read.
        if (!storedSimId.isEmpty() && wipeOnSmsEnabled && wipeOnSimChange) {
            if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                scheduler.scheduleWipe(context, "SIM isn't ready (" + telephonyManager.getSimState() + ")");
                return;
            }
        }


        String actualSimId = "";
        // Without permission to read the serial, the check stops here: nothing is stored,
        // scheduled or cancelled.
        try {
            actualSimId = telephonyManager.getSimSerialNumber();
        } catch (SecurityException e) {
            AppLog.logger.error(e, "Don't have permission to read the SIM serial number: not yet a DPC?");
            return;
        }

        // With either setting off the current SIM becomes the reference, so turning protection on
        // later compares against it.
        if (!wipeOnSmsEnabled || !wipeOnSimChange) {
            SimIdStore.storeSimId(context);
            return;
        }

        // First check with protection on: no serial was recorded but one is readable now. It
        // becomes the reference and any pending wipe is dropped.
        if (storedSimId.isEmpty() && actualSimId != null && !actualSimId.isEmpty()) {
            logger.info("SIM change protection enabled, device ID: %s", actualSimId);
            SimIdStore.storeSimId(context);
            logger.debug("Cancelling scheduled wipe");
            ScheduledFuture<?> pendingWipe = scheduler.pendingWipe;
            if (pendingWipe != null) {
                pendingWipe.cancel(false);
            }
            return;
        }

        if (actualSimId != null && !actualSimId.isEmpty()) {
            // Example: recorded "A", actual "B" schedules a wipe in 15 seconds, while actual "A"
            // cancels one; cancel(false) does not interrupt a wipe already running.
            if (!actualSimId.equals(storedSimId)) {
                String reason = "SIM card change, expected: " + storedSimId + " but actual: " + actualSimId;
                logger.info(reason);
                scheduler.scheduleWipe(context, reason);
            } else {
                logger.debug("Cancelling scheduled wipe");
                ScheduledFuture<?> pendingWipe = scheduler.pendingWipe;
                if (pendingWipe != null) {
                    pendingWipe.cancel(false);
                }
            }
            return;
        }

        // No readable serial now (null or empty), so only a previously recorded SIM turns this
        // into a removal.
        if (storedSimId.isEmpty()) {
            logger.info("No SIM card seen previously or available now");
        } else {
            String reason = "SIM card removed, expecting: " + storedSimId;
            logger.info(reason);
            scheduler.scheduleWipe(context, reason);
        }

    }
}
