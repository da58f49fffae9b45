/*
 * Feeds fixed security-log events to the device admin receiver through a shadowed
 * DevicePolicyManager. It then checks what the handler stored, which notifications it raised and
 * what the exporter writes as JSON. setUp fills ShadowSecurityLogs.logs, and deliver() triggers
 * intake, waiting first on the handler's executor and then on its sink's. The export helpers point
 * a content URI at an in-memory or failing stream and run an export task on the exporter's
 * executor. The exporter comes from the app's Hilt singleton component, so it reads what deliver()
 * stored in the same test.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.app.admin.SecurityLog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;

import app.di.LicenseTier;
import app.di.SingletonComponentImpl;
import app.fragments.UiTask;
import app.threat.ThreatHandler;

import dagger.hilt.internal.GeneratedComponentManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowEventLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** Jobs 11 and 12: security-log intake into the audit database, and its export. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SecurityLogTest.ShadowSecurityLogs.class)
public class SecurityLogTest {

    /** Hands out the events a device would have logged. */
    @Implements(DevicePolicyManager.class)
    public static class ShadowSecurityLogs extends ShadowDevicePolicyManager {
        /**
         * Static because Robolectric creates the shadow itself. setUp reassigns it before each
         * test, and a test may replace it before calling deliver().
         */
        static List<SecurityLog.SecurityEvent> logs;

        @Implementation
        protected List<SecurityLog.SecurityEvent> retrieveSecurityLogs(ComponentName admin) {
            return logs;
        }
    }

    private TdmApplication app;

    /**
     * A placeholder event is built and its mEvent field swapped for a shadow EventLog event
     * carrying the tag and payload. The time is given in whole seconds and stored in nanoseconds.
     */
    private static SecurityLog.SecurityEvent event(int tag, Object data, long seconds) {
        SecurityLog.SecurityEvent event = new SecurityLog.SecurityEvent(0, new byte[0]);
        ReflectionHelpers.setField(event, "mEvent",
                new ShadowEventLog.EventBuilder(tag, data).setTimeNanos(seconds * 1_000_000_000L).build());
        return event;
    }

    @Before
    public void setUp() {
        app = (TdmApplication) RuntimeEnvironment.getApplication();
        // Four events at 1 to 4 seconds. The entry indexes asserted in the export test depend on
        // this order.
        ShadowSecurityLogs.logs = Arrays.asList(
                event(SecurityLog.TAG_OS_STARTUP, new Object[] {"orange", "enforcing"}, 1),
                event(SecurityLog.TAG_ADB_SHELL_CMD, "ls \"/\"", 2),
                event(SecurityLog.TAG_PASSWORD_HISTORY_LENGTH_SET, new Object[] {"com.telbevo.tdm", 1000, 0, 5}, 3),
                event(SecurityLog.TAG_MAX_PASSWORD_ATTEMPTS_SET, new Object[] {"com.telbevo.tdm", 1000, 0, 10}, 4));
    }

    /** Delivers the logs to the receiver and waits for them to be stored; returns the handler. */
    private SecurityLogHandler deliver() throws Exception {
        // onReceive builds the handler and exposes it as securityLogProcessor. The two no-op waits
        // make sure the handler's stores and the sink's alert handling have run before the caller
        // asserts.
        DeviceAdminReceiver receiver = new DeviceAdminReceiver();
        receiver.onReceive(app, new Intent(DeviceAdminReceiver.ACTION_SECURITY_LOGS_AVAILABLE));
        SecurityLogHandler handler = receiver.securityLogProcessor;
        handler.executor.submit(() -> { }).get();
        ((ThreatHandler) handler.sink).executor.submit(() -> { }).get();
        return handler;
    }

    @Test
    public void professionalStoresEventsRaisesBootAlertAndExportsThem() throws Exception {
        // Storage and the alert are expected under this edition; standardStoresNothing covers the
        // edition the app starts with.
        app.setEdition(LicenseTier.PROFESSIONAL);

        deliver();

        List<Notification> notifications =
                shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Only the startup event, whose verified boot state is orange, yields a notification. The
        // shell command and password policy events raise none.
        assertEquals(1, notifications.size());
        assertEquals("Unlocked bootloader detected", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));

        SingletonComponentImpl component =
                (SingletonComponentImpl) ((GeneratedComponentManager<?>) app).generatedComponent();
        // The document the user picked.
        Uri document = Uri.parse("content://documents/security-log");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Writes the exporter makes to this URI through the content resolver land in written.
        shadowOf(app.getContentResolver()).registerOutputStream(document, written);
        EventExporter exporter = component.eventExporterProvider.get();
        // get() waits for the export to finish before the output is parsed.
        exporter.executor.submit(new UiTask(exporter, document, 2)).get();

        JSONObject export = new JSONObject(written.toString("UTF-8"));
        // The four events, and the audit entry of the alert.
        assertEquals(5, export.getInt("count"));
        JSONArray entries = export.getJSONArray("entries");
        JSONObject startup = entries.getJSONObject(0);
        assertEquals("os startup", startup.getString("tag"));
        assertEquals("INFO", startup.getString("severity"));
        // event() turned 1 second into 1_000_000_000 ns, and the export holds 1000, so times are
        // written in milliseconds.
        assertEquals(1000, startup.getLong("time"));
        assertEquals("orange", startup.getJSONObject("detail").getString("verifiedBootState"));
        assertEquals("ls \"/\"", entries.getJSONObject(1).getJSONObject("detail").getString("cmd"));
        assertEquals(5, entries.getJSONObject(2).getJSONObject("detail").getInt("passwordHistoryLength"));
        assertEquals("10", entries.getJSONObject(3).getJSONObject("detail").getString("maxPasswordAttempts"));
        // The alert's audit entry follows the four events.
        assertEquals("threat detected", entries.getJSONObject(4).getString("tag"));
    }

    /** Exports the stored events from the editor's menu into a document backed by the given stream. */
    private void export(OutputStream stream) throws Exception {
        Uri document = Uri.parse("content://documents/security-log");
        shadowOf(app.getContentResolver()).registerOutputStream(document, stream);
        EventExporter exporter = ((SingletonComponentImpl) ((GeneratedComponentManager<?>) app).generatedComponent())
                .eventExporterProvider.get();
        exporter.executor.submit(new UiTask(exporter, document, 2)).get();
    }

    @Test
    public void exportKeepsKeyguardFeaturesAndTextWithBackslashes() throws Exception {
        app.setEdition(LicenseTier.PROFESSIONAL);
        // Each payload holds something the export must keep intact. The fingerprint flag must come
        // out as a list of names, the shell command holds a literal backslash-n, and the
        // certificate subject holds an escaped comma.
        ShadowSecurityLogs.logs = Arrays.asList(
                event(SecurityLog.TAG_KEYGUARD_DISABLED_FEATURES_SET,
                        new Object[] {"com.telbevo.tdm", 0, 0, DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT}, 1),
                event(SecurityLog.TAG_ADB_SHELL_CMD, "printf 'a\\n'", 2),
                event(SecurityLog.TAG_CERT_AUTHORITY_INSTALLED, new Object[] {1, "O=Acme\\, Inc.", 0}, 3));
        deliver();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        export(written);

        JSONArray entries = new JSONObject(written.toString("UTF-8")).getJSONArray("entries");
        // The feature bitmask becomes an array of names; with only the fingerprint flag set, it
        // holds just "fingerprint".
        assertEquals("[\"fingerprint\"]",
                entries.getJSONObject(0).getJSONObject("detail").getJSONArray("disabledKeyguardFeatures").toString());
        assertEquals("printf 'a\\n'", entries.getJSONObject(1).getJSONObject("detail").getString("cmd"));
        // The backslash before the comma survives unchanged, as does the one in the shell command
        // above.
        assertEquals("O=Acme\\, Inc.", entries.getJSONObject(2).getJSONObject("detail").getString("subject"));
    }

    @Test
    public void failedWriteIsReportedAsFailure() throws Exception {
        // Every write throws, so the first byte the exporter writes fails. No events were
        // delivered, and the edition is left as the app starts.
        export(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // A failed write is reported under id 2 with the failure text, and nothing is posted under
        // id 3.
        assertNull(notifications.getNotification(3));
        assertEquals(app.getString(R.string.unable_to_write_security_logs),
                notifications.getNotification(2).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void standardStoresNothing() throws Exception {
        // There is no setEdition call, so the events are delivered under the app's starting
        // edition.
        SecurityLogHandler handler = deliver();

        // The count is read on a separate single-thread executor and awaited.
        assertEquals(0L, (long) Executors.newSingleThreadExecutor().submit(handler.eventDao::getCount).get());
        // Under this edition the bootloader alert is not raised either.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }
}
