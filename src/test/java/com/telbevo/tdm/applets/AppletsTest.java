/*
 * Robolectric tests for the applets: an SMS trigger that wipes the device and replies, a
 * SIM-change watcher that schedules and cancels a wipe, a brightness toggle activity and a
 * bindable identification service. Before each test, setUp stores an enabled SMS wipe
 * configuration in device-protected preferences. receiveSms builds a GSM PDU with pdu, hands it
 * straight to an SmsWipe receiver and returns the reply text that the shadow SmsManager captured.
 * Wipes are counted through the shadow DevicePolicyManager, so each test starts from zero calls.
 */
package com.telbevo.tdm.applets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telbevo.tdm.policy.editor.AdminPolicyActivityTest.enterPin;
import static com.telbevo.tdm.policy.editor.AdminPolicyActivityTest.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import app.wipe.WipeScheduler;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
import com.telbevo.tdm.applets.id.IdentificationService;
import com.telbevo.tdm.applets.wipe.SimChangedReceiver;
import com.telbevo.tdm.applets.wipe.SmsWipe;
import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppletsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Device-protected storage can be read before the user first unlocks the device. setUp fills
     * the sms_wipe file here with an enabled trigger, the body "erase now", the sender "5551234"
     * and the two reply texts.
     */
    private final SharedPreferences smsWipe = context.createDeviceProtectedStorageContext()
            .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE);
    private DevicePolicyManager dpm;
    private TelephonyManager telephony;

    @Before
    public void setUp() {
        dpm = context.getSystemService(DevicePolicyManager.class);
        telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // commit writes synchronously, so the receiver sees these values as soon as a test starts.
        smsWipe.edit().putBoolean("wipe_on_sms_enabled", true).putString("wipe_sms_body", "erase now")
                .putString("wipe_sender", "5551234").putString("wipe_ack_ok", "done")
                .putString("wipe_ack_fail", "refused").commit();
    }

    /** A GSM SMS-DELIVER PDU with a UCS-2 body. */
    private static byte[] pdu(String sender, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An SMSC length octet of zero means no service-centre address, so the SMS-DELIVER fields
        // follow directly.
        out.write(0);
        // This is the first octet of the SMS-DELIVER, with message-type bits zero and only bit 2,
        // TP-MMS, set.
        out.write(4);
        // The address length counts digits, not octets: it is 7 for "5551234".
        out.write(sender.length());
        // Type of address 0x81 means unknown number type with the ISDN/telephone numbering plan.
        out.write(0x81);
        // Digits are packed as swapped semi-octets, with an F filler when the length is odd, so
        // "5551234" becomes 0x55, 0x15, 0x32, 0xF4.
        for (int i = 0; i < sender.length(); i += 2) {
            int high = i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xf;
            out.write(high << 4 | (sender.charAt(i) - '0'));
        }
        // Protocol identifier 0.
        out.write(0);
        // Data coding scheme 8 selects UCS-2, which matches the UTF-16BE body encoded below.
        out.write(8);
        // Seven fixed octets fill the service-centre timestamp field; no test reads them.
        out.writeBytes(new byte[] {0x42, 0x10, 0x51, 0x21, 0x43, 0x65, 0});
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // For UCS-2 the user data length is a byte count: "erase now" gives 18 and an empty body
        // gives 0.
        out.write(text.length);
        out.writeBytes(text);
        return out.toByteArray();
    }

    /**
     * Delivers one message synchronously to a fresh SmsWipe and returns the text of the reply it
     * sent, or null if it sent none. Clearing the shadow's last-sent record first stops an earlier
     * reply from being read as this one's.
     */
    private String receiveSms(String sender, String body) {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[] {pdu(sender, body)});
        new SmsWipe().onReceive(context, intent);
        return sms.getLastSentTextMessageParams() == null ? null : sms.getLastSentTextMessageParams().getText();
    }

    /**
     * Only the configured sender with the exact configured body triggers a wipe. Either one alone
     * draws no reply and no wipe, while the full match replies with the stored ok text and wipes
     * once.
     */
    @Test
    public void smsWithBodyFromSenderWipesAndReplies() {
        shadowOf(dpm).setActiveAdmin(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(dpm).setDeviceOwner(DeviceAdminReceiver.getAdminComponent(context));
        assertNull(receiveSms("5551234", "wrong body"));
        assertNull(receiveSms("5559999", "erase now"));
        assertEquals(0, shadowOf(dpm).getWipeCalledTimes());

        assertEquals("done", receiveSms("5551234", "erase now"));
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
    }

    /**
     * With the stored SMS settings cleared, the trigger is set up only through the editor's remote
     * wipe screen: it is enabled and any sender is allowed, but the body field is never typed.
     */
    @Test
    public void remoteWipeScreenLeavesUntypedFieldsUnset() {
        smsWipe.edit().clear().commit();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(dpm).setActiveAdmin(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(dpm).setDeviceOwner(DeviceAdminReceiver.getAdminComponent(context));
        // The editor opens only after this PIN is entered.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("it_admin_pin", "000000").commit();
        AdminPolicyActivity editor = Robolectric.buildActivity(AdminPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        enterPin(editor, "000000");
        screen(editor).findPreference("remote_wipe").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen(editor).findPreference("wipe_on_sms_enabled").performClick();
        screen(editor).findPreference("wipe_from_any_sender").performClick();

        // Any sender is accepted now, but an empty body still must not match the body field that
        // was never set.
        assertNull(receiveSms("5559999", ""));
        assertEquals(0, shadowOf(dpm).getWipeCalledTimes());
        ((EditTextPreference) screen(editor).findPreference("wipe_sms_body")).setText("erase now");
        // Once the body is typed, the same sender triggers a wipe; with no ok text stored, the
        // reply is "Yes".
        assertEquals("Yes", receiveSms("5559999", "erase now"));
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
    }

    /**
     * Without device ownership the matching message is refused: it gets the stored failure text
     * and no wipe happens.
     */
    @Test
    public void smsWithoutDeviceOwnershipRepliesFailure() {
        assertEquals("refused", receiveSms("5551234", "erase now"));
        assertEquals(0, shadowOf(dpm).getWipeCalledTimes());
    }

    /**
     * A SIM serial that differs from the stored wipe_sim_id leaves a pending wipe, and the stored
     * serial cancels it.
     */
    @Test
    public void differentSimSchedulesWipeAndStoredSimCancelsIt() throws Exception {
        smsWipe.edit().putBoolean("wipe_on_sim_change", true).putString("wipe_sim_id", "8944001").commit();
        Intent simChanged = new Intent("android.intent.action.SIM_STATE_CHANGED");

        shadowOf(telephony).setSimSerialNumber("8944999");
        new SimChangedReceiver().onReceive(context, simChanged);
        // Blocking on an empty task makes sure the work that onReceive queued has run before the
        // scheduler is read, provided the executor takes tasks in order.
        SimChangedReceiver.executor.submit(() -> {}).get();
        assertFalse(WipeScheduler.instance.pendingWipe.isCancelled());

        shadowOf(telephony).setSimSerialNumber("8944001");
        new SimChangedReceiver().onReceive(context, simChanged);
        SimChangedReceiver.executor.submit(() -> {}).get();
        assertTrue(WipeScheduler.instance.pendingWipe.isCancelled());
    }

    /**
     * The toggle is launched twice: the first launch dims the screen from 200 to 10, and the
     * second restores the 200 it found before and finishes the activity.
     */
    @Test
    public void toggleDimsAndRestoresBrightness() {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);

        BrightnessToggle toggle = Robolectric.buildActivity(BrightnessToggle.class).setup().get();
        toggle.findViewById(R.id.ok_button).performClick();
        assertEquals(10, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));

        toggle = Robolectric.buildActivity(BrightnessToggle.class).setup().get();
        toggle.findViewById(R.id.ok_button).performClick();
        assertEquals(200, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertTrue(toggle.isFinishing());
    }

    @Test
    public void bindingIdentificationServiceReturnsBinder() {
        assertNotNull(Robolectric.setupService(IdentificationService.class).onBind(new Intent()));
    }
}
