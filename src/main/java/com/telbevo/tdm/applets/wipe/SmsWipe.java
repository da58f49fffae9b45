/*
 * Factory-resets the device when an incoming SMS matches a configuration kept in device-protected
 * "sms_wipe" preferences. Those preferences are readable before the user unlocks the device.
 * onReceive joins the message parts, then checks the sender (unless any sender is allowed) and
 * requires an exact body match. If the app is an active admin and the device owner, it replies
 * with the acknowledgement text and calls wipeData. Otherwise, or if anything is thrown, it
 * replies with the failure text. getSettings wraps the same preferences for the settings screen,
 * so both share one store.
 */
package com.telbevo.tdm.applets.wipe;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceDataStore;

import app.logging.AppLog;

import com.telbevo.tdm.DeviceAdminReceiver;

import app.settings.PrefsWrapper;

/**
 * Factory reset the device upon receiving a specifically crafted SMS.
 */
public class SmsWipe extends BroadcastReceiver {
  /**
   * Sends a single text reply. It does nothing while the SIM is not ready, and it logs send
   * failures instead of throwing, so callers continue to the wipe step either way.
   */
  public final void sendSms(Context context, String recipient, String message) {
    TelephonyManager tm =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
      AppLog.logger.info("Unable to send SMS: SIM not ready");
      return;
    }
    SmsManager smsManager = SmsManager.getDefault();
    try {
      smsManager.sendTextMessage(recipient, null, message, null, null);
      AppLog.logger.info("Message \"%s\" sent to recipient \"%s\"", message, recipient);
    } catch (Exception e) {
      AppLog.logger.warn(e, "Unable to send message");
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    AppLog.logger.info("SmsWipe BR received intent: %s", intent.toString());

    // Check whether SMS wiping is enabled.
    SharedPreferences deviceProtectedPreferences =
        context.createDeviceProtectedStorageContext()
            .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE);
    // Off by default: with no stored flag, the SMS is ignored before any parsing.
    if (!deviceProtectedPreferences.getBoolean("wipe_on_sms_enabled", false)) {
      return;
    }

    if (intent.getAction() == null || intent.getExtras() == null) {
      AppLog.logger.info("Intent isn't complete");
      return;
    }

    switch (intent.getAction()) {
      case Telephony.Sms.Intents.SMS_RECEIVED_ACTION:
      case Telephony.Sms.Intents.SMS_DELIVER_ACTION:
        if (intent.getExtras().get("pdus") == null) {
          AppLog.logger.info("Intent isn't complete");
          return;
        }

        Object[] pdus = (Object[]) intent.getExtras().get("pdus");
        StringBuilder message = new StringBuilder();
        // The sender comes from the first part only. A multipart SMS arrives as several PDUs,
        // whose bodies are appended in array order to rebuild the full text.
        SmsMessage firstMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
        String sender = firstMessage.getOriginatingAddress();
        for (Object pdu : pdus) {
          message.append(SmsMessage.createFromPdu((byte[]) pdu).getDisplayMessageBody());
        }
        String smsBody = message.toString();

        String storedMessage = deviceProtectedPreferences.getString(
            "wipe_sms_body", null);
        boolean fromAnySender = deviceProtectedPreferences.getBoolean(
            "wipe_from_any_sender", false);
        String storedSender = deviceProtectedPreferences.getString(
            "wipe_sender", null);
        // A body is always required, and a sender number is required unless any sender is
        // accepted.
        if (storedMessage == null || (!fromAnySender && storedSender == null)) {
          AppLog.logger.info("Malformed configuration. Ignoring SMS");
          return;
        }

        AppLog.logger.info("SmsWipe config fromAnySender=%b,sender=\"%s\"",
            fromAnySender, storedSender);
        // PhoneNumberUtils.compare matches numbers loosely, not as exact strings.
        if (!fromAnySender && !PhoneNumberUtils.compare(sender, storedSender)) {
          AppLog.logger.info("Sender doesn't match: expected=%s, actual=%s",
              storedSender, sender);
          return;
        }
        // The body must match exactly, including case and whitespace; a mismatch is ignored
        // without any reply.
        if (!storedMessage.equals(smsBody)) {
          return;
        }
        try {
          DevicePolicyManager devicePolicyManager =
              context.getSystemService(DevicePolicyManager.class);
          if (devicePolicyManager.isAdminActive(
              DeviceAdminReceiver.getAdminComponent(context))
              && devicePolicyManager.isDeviceOwnerApp("com.telbevo.tdm")) {
            // The acknowledgement is sent before wipeData because the reset follows that call; its
            // default text is "Yes".
            sendSms(context, sender,
                ((PrefsWrapper) getSettings(context)).preferences.getString("wipe_ack_ok", "Yes"));
            devicePolicyManager.wipeData(DevicePolicyManager.WIPE_EXTERNAL_STORAGE);
          } else {
            AppLog.logger.warn("Unexpectedly unable to wipe (not device admin or device owner)");
            sendSms(context, sender,
                ((PrefsWrapper) getSettings(context)).preferences.getString("wipe_ack_fail", "No"));
          }
        } catch (Exception | Error e) {
          // Catching Error as well as Exception means any failed wipe attempt still produces the
          // failure reply.
          AppLog.logger.error(e, "Unexpectedly unable to wipe");
          sendSms(context, sender,
              ((PrefsWrapper) getSettings(context)).preferences.getString("wipe_ack_fail", "No"));
        }
        break;
      default:
        AppLog.logger.info("Unknown intent action received: %s", intent.getAction());
        break;
    }
  }

  /**
   * Returns a new wrapper on each call, over the same device-protected "sms_wipe" file that
   * onReceive reads.
   */
  public static PreferenceDataStore getSettings(Context context) {
    SharedPreferences deviceProtectedPreferences =
        context.createDeviceProtectedStorageContext()
            .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE);
    return new PrefsWrapper(deviceProtectedPreferences);
  }
}
