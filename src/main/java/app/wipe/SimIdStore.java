/*
 * Writes the current SIM serial under "wipe_sim_id" in the device-protected "sms_wipe"
 * preferences, the reference SimChangeChecker reads.
 */
package app.wipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.logging.AppLog;

public class SimIdStore {
    @SuppressLint("HardwareIds")
    public static void storeSimId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String actualSimId = "";
        try {
            // If reading is refused the error is logged and the empty string is stored, which
            // clears any earlier reference.
            actualSimId = telephonyManager.getSimSerialNumber();
        } catch (SecurityException e) {
            AppLog.logger.error(e, "Unable to read SIM serial number");
        }

        if (actualSimId == null) {
            actualSimId = "";
        }

        final Context appContext = context.getApplicationContext();
        // Device-protected storage can be read before the user unlocks the device, so checks can
        // run early in boot.
        final SharedPreferences prefs =
                appContext.createDeviceProtectedStorageContext()
                        .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE);

        prefs.edit().putString("wipe_sim_id", actualSimId).apply();
    }
}
