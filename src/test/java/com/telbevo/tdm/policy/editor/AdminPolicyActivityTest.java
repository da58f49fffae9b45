/*
 * Robolectric tests for the PIN-locked policy editor. They cover unlocking, wrong-PIN counting and
 * the wipe limit, restriction switches on sub-screens, saving and loading a policy document, the
 * security screen, APK install through a package session and the licences screen. setUp recreates
 * the state the setup wizard leaves: editor component enabled, app as active admin and device
 * owner, and admin PIN "000000" in default preferences. AppletsTest also uses enterPin and screen
 * to open the editor. Background work is waited for with await, which keeps draining the main
 * looper while it polls.
 */
package com.telbevo.tdm.policy.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdminPolicyActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private DevicePolicyManager dpm;
    private ComponentName admin;

    @Before
    public void setUp() {
        // Setup complete enables the editor; the app is device owner.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, AdminPolicyActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        dpm = context.getSystemService(DevicePolicyManager.class);
        admin = DeviceAdminReceiver.getAdminComponent(context);
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(dpm).setDeviceOwner(admin);
        // The wizard's admin PIN step stored this PIN.
        prefs.edit().putString("it_admin_pin", "000000").commit();
    }

    /**
     * Draining the main looper after setup makes sure work posted during creation has run before a
     * test touches the views.
     */
    private AdminPolicyActivity start() {
        AdminPolicyActivity activity = Robolectric.buildActivity(AdminPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Typing a PIN alone does nothing; an ENTER key-up submits it. Idling afterwards lets the
     * unlock or failure handling finish.
     */
    public static void enterPin(Activity activity, String pin) {
        EditText entry = activity.findViewById(R.id.pinEntry);
        entry.setText(pin);
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 800 times at 25 ms, about 20 seconds, draining the main looper each round so
     * callbacks posted from other threads can run. A condition that is still false at the end
     * fails the test through the final assertion.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The editor's current preference screen is the fragment in R.id.settings. It changes as
     * sub-screens are opened and popped, so callers look it up again after each navigation.
     */
    public static PreferenceFragmentCompat screen(AdminPolicyActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        return (PreferenceFragmentCompat) fragment;
    }

    /**
     * Opens a sub-screen, flips one switch and pops back, leaving the root screen showing for the
     * next call.
     */
    private static void toggleOnSubScreen(AdminPolicyActivity activity, String screenKey, String switchKey) {
        screen(activity).findPreference(screenKey).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchPreferenceCompat pref = screen(activity).findPreference(switchKey);
        pref.performClick();
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent resultWith(Uri uri) {
        return new Intent().setData(uri);
    }

    /**
     * Walks the whole editing cycle: one wrong PIN, unlock, two restrictions turned off and saved
     * to a document, both reset to on, then a load turns them off again and applies them as user
     * restrictions.
     */
    @Test
    public void unlockEditSaveAndLoadPolicy() throws Exception {
        AdminPolicyActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        // After one failure the message shows 4 attempts remaining, so with no limit stored the
        // wipe comes on the fifth wrong PIN.
        enterPin(activity, "111111");
        TextView wrong = activity.findViewById(R.id.pinWrong);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(1, prefs.getInt("failed_attempts", 0));
        assertEquals(activity.getResources().getQuantityString(R.plurals.attemptsRemainingBeforeWipe, 4, 4), wrong.getText().toString());

        // The correct PIN unlocks the editor, resets the failure count to 0 and shows the root
        // screen.
        enterPin(activity, "000000");
        assertFalse(activity.lockState.lockEnabled.get());
        assertEquals(0, prefs.getInt("failed_attempts", -1));
        assertTrue(screen(activity) instanceof RootPolicyPreferenceFragment);

        // Both switches start on; one click turns each off, as the false reads below show.
        toggleOnSubScreen(activity, "configuration", "allow_config_vpn");
        toggleOnSubScreen(activity, "features", "allow_modify_accounts");
        assertFalse(prefs.getBoolean("allow_config_vpn", true));
        assertFalse(prefs.getBoolean("allow_modify_accounts", true));

        // The picked document is served by a stand-in provider stream.
        Uri document = Uri.parse("content://com.example.documents/policy.tdm");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to the activity when it opens the document for
        // writing.
        shadowOf(context.getContentResolver()).registerOutputStream(document, saved);
        // Save launches a create-document picker, which the test answers with the document Uri as
        // the result.
        shadow.clickMenuItem(R.id.save);
        ShadowActivity.IntentForResult save = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        shadow.receiveResult(save.intent, Activity.RESULT_OK, resultWith(document));
        // The write finishes asynchronously; the extra sleep after the first bytes arrive gives
        // the writer time to finish before the bytes are copied.
        await(() -> saved.size() > 0);
        Thread.sleep(200);
        // Load will read back exactly the bytes that were saved.
        shadowOf(context.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(saved.toByteArray()));

        // Turning both switches back on proves that the later off values come from the loaded
        // file.
        prefs.edit().putBoolean("allow_config_vpn", true).putBoolean("allow_modify_accounts", true).commit();

        shadow.clickMenuItem(R.id.load);
        ShadowActivity.IntentForResult load = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, load.intent.getAction());
        shadow.receiveResult(load.intent, Activity.RESULT_OK, resultWith(document));
        // Loading restores the preferences and also sets the matching user restrictions.
        await(() -> !prefs.getBoolean("allow_config_vpn", true) && !prefs.getBoolean("allow_modify_accounts", true));
        UserManager users = context.getSystemService(UserManager.class);
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_CONFIG_VPN));
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_MODIFY_ACCOUNTS));
    }

    @Test
    public void securityScreenChecksPlayServicesAndChrome() {
        AdminPolicyActivity activity = start();
        enterPin(activity, "000000");
        screen(activity).findPreference("security").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No Play services and no Chrome on this device.
        assertFalse(screen(activity).findPreference("ensure_verify_apps").isVisible());
        assertFalse(screen(activity).findPreference("enable_chrome_search_suggest").isEnabled());
    }

    /**
     * With a stored limit of 2, the first wrong PIN wipes nothing, the second wipes once, and the
     * editor stays locked.
     */
    @Test
    public void wrongPinLimitWipesTheDevice() {
        prefs.edit().putString("admin_password_max_failed_attempts", "2").commit();
        AdminPolicyActivity activity = start();
        enterPin(activity, "123456");
        assertEquals(0, shadowOf(dpm).getWipeCalledTimes());
        enterPin(activity, "654321");
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
        assertTrue(activity.lockState.lockEnabled.get());
    }

    /**
     * Without a stored PIN nothing unlocks, not even "000000", and the attempt counts as a
     * failure.
     */
    @Test
    public void noStoredPinOpensNothing() {
        prefs.edit().remove("it_admin_pin").commit();
        AdminPolicyActivity activity = start();
        enterPin(activity, "000000");
        assertTrue(activity.lockState.lockEnabled.get());
        assertEquals(1, prefs.getInt("failed_attempts", 0));
    }

    /**
     * The install preference starts an APK picker with request code 1. The picked file must reach
     * a package installer session that finishes successfully.
     */
    @Test
    public void pickedApkIsInstalledThroughASession() throws Exception {
        // Registers an activity that resolves the APK open-document intent, so the picker launch
        // finds a handler.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.example.files";
        picker.activityInfo.name = "Picker";
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/vnd.android.package-archive");
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(pick, picker);
        // The file holds only the four-byte ZIP local header signature that APK files begin with.
        File apk = new File(context.getCacheDir(), "app.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{'P', 'K', 3, 4});
        }
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        AtomicBoolean committed = new AtomicBoolean();
        // onFinished records the session outcome. The handler delivers it on the main looper,
        // which await drains.
        installer.registerSessionCallback(new PackageInstaller.SessionCallback() {
            @Override public void onCreated(int sessionId) { }
            @Override public void onBadgingChanged(int sessionId) { }
            @Override public void onActiveChanged(int sessionId, boolean active) { }
            @Override public void onProgressChanged(int sessionId, float progress) { }
            @Override public void onFinished(int sessionId, boolean success) { committed.set(success); }
        }, new Handler(Looper.getMainLooper()));

        AdminPolicyActivity activity = start();
        enterPin(activity, "000000");
        screen(activity).findPreference("install_app").performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, resultWith(Uri.fromFile(apk)));
        await(committed::get);
    }

    /**
     * The licences menu item opens OssLicensesMenuActivity, and building that activity from the
     * same intent shows the app's custom title.
     */
    @Test
    public void licencesScreenOpensWithItsTitle() {
        AdminPolicyActivity activity = start();
        enterPin(activity, "000000");
        shadowOf(activity).clickMenuItem(R.id.view_license_info);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), intent.getComponent().getClassName());
        Activity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, intent).setup().get();
        assertEquals(context.getString(R.string.custom_license_title), licences.getTitle().toString());
    }
}
