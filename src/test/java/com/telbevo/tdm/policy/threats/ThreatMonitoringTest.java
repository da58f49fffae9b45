/*
 * Robolectric tests for threat monitoring. On credential-encrypted unlock, the application runs
 * the enabled checks, notifies and records events that ThreatEventActivity lists and clears. On
 * boot, OnBootReceiver schedules WorkManager jobs only for checks that have a stored response.
 * Each check's response lives in default preferences under its key, written by respond. setUp
 * gives WorkManager a fresh instance per test and turns on USB debugging, an HTTP proxy and
 * developer options, so three checks have something to report.
 */
package com.telbevo.tdm.policy.threats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;

import app.admin.lock.LockState;
import app.di.LicenseTier;
import app.threat.ThreatHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Jobs 13 and 14: threat monitoring from the app's start, and the threat events screen. */
@RunWith(RobolectricTestRunner.class)
public class ThreatMonitoringTest {
    private TdmApplication app;

    @Before
    public void setUp() {
        app = (TdmApplication) RuntimeEnvironment.getApplication();
        // WorkManager.initialize throws if an instance already exists, so the static instances are
        // cleared first; the same method also runs after each test.
        resetWorkManager();
        // Single-thread executors keep each of WorkManager's queues in submission order.
        WorkManager.initialize(app, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        app.setEdition(LicenseTier.PROFESSIONAL);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Global.putString(app.getContentResolver(), Settings.Global.HTTP_PROXY, "proxy.example:8080");
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
    }

    @After
    public void resetWorkManager() {
        // Clears the process-wide instances through reflection, because WorkManager offers no
        // public reset.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    private void respond(String key, String response) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, response).commit();
    }

    private List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    /**
     * Polls up to 200 times at 20 ms, about 4 seconds, draining the main looper each round; a
     * condition that is still false at the end fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Both alert_user and audit_only produce a notification, so exactly two titles appear.
     * Blocking on an empty task on the notifier's executor waits out the work queued before it,
     * before the screen queries the events.
     */
    @Test
    public void startNotifiesAndRecordsEnabledThreatsWhichTheScreenListsAndClears() throws Exception {
        respond("debugging", "alert_user");
        respond("http_proxy", "audit_only");
        // Developer options are on too, but their check is set to "ignore": it stays silent.
        respond("development", "ignore");

        app.onCredentialEncryptionUnlocked();

        List<String> titles = notificationTitles();
        assertEquals(2, titles.size());
        assertTrue(titles.contains(app.getString(R.string.threat_usb_debugging_enabled)));
        assertTrue(titles.contains(app.getString(R.string.threat_http_proxy)));
        ((ThreatHandler) app.threatManager.notifier).executor.submit(() -> { }).get();

        ThreatEventActivity activity = Robolectric.buildActivity(ThreatEventActivity.class).setup().get();
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.events).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.status_ok_msg).getVisibility());

        // The clear menu action is run with the shared LockState unlocked.
        LockState.getInstance().lockEnabled.set(false);
        shadowOf(activity).clickMenuItem(R.id.clear);
        waitFor(() -> activity.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.status_ok_msg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.events).getVisibility());
    }

    /**
     * Only debugging has a stored response, so boot enqueues its worker and none for the HTTP
     * proxy check, even though a proxy is set.
     */
    @Test
    public void bootReArmsTheEnabledChecks() throws Exception {
        respond("debugging", "alert_user");

        new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("usb_debugging_checker").get().size());
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosByTag("http_proxy_checker").get().size());
    }
}
