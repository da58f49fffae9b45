/*
 * Robolectric tests for the setup wizard. SetupWizard shows one step fragment at a time in
 * R.id.fragment_holder and saves the current step number in the setup_wizard preferences, so a
 * restart resumes there. The main test walks splash, terms, card activation, app install, policy
 * preset, admin PIN, user PIN and completion, checking what each step stores. It also checks that
 * finishing enables the policy editor and brightness toggle and disables the setup components. The
 * helpers share the controller and wizard fields, so start must run before step, click or enter.
 * setUp makes the app device owner and reports NFC and USB host hardware.
 */
package com.telbevo.tdm.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.UserManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.di.LicenseTier;
import app.setup.security.ActivationFragment;
import app.setup.security.AdminLockFragment;
import app.setup.security.AppInstallFragment;
import app.setup.security.LegalFragment;
import app.setup.security.PolicyFragment;
import app.setup.security.SetupCompleteFragment;
import app.setup.security.SplashFragment;
import app.setup.security.UserLockFragment;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.Policy;
import com.telbevo.tdm.setupwizard.activation.ActivationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    Application app;
    DevicePolicyManager dpm;
    ComponentName admin;
    SharedPreferences prefs;
    /**
     * Replaced on each start, so controller and wizard always point at the latest wizard instance.
     */
    ActivityController<SetupWizard> controller;
    SetupWizard wizard;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dpm = app.getSystemService(DevicePolicyManager.class);
        admin = DeviceAdminReceiver.getAdminComponent(app);
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(dpm).setDeviceOwner(admin);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        prefs = app.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
    }

    void start() {
        controller = Robolectric.buildActivity(SetupWizard.class).setup();
        wizard = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The step fragment now on screen. Steps replace one another, so it is read again after each
     * click.
     */
    Fragment step() {
        return wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    void click(int id) {
        wizard.findViewById(id).performClick();
        idle();
    }

    /**
     * Each PIN screen takes two entries, first the PIN and then its confirmation, and each one is
     * submitted with the next button.
     */
    void enter(String pin) {
        ((EditText) wizard.findViewById(R.id.password)).setText(pin);
        click(R.id.next_button);
    }

    /**
     * Reads a component's enabled state by class name; finishing setup changes these states.
     */
    int state(String name) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, name));
    }

    @Test
    public void walksEveryStepToCompleteSetupAndResumesAtTheSavedStep() throws Exception {
        start();
        SplashFragment splash = (SplashFragment) step();
        // Blocking on an empty task submitted to the splash fragment's executor waits out its
        // start-up work before init_complete is read.
        splash.executor.submit(() -> { }).get();
        idle();
        assertTrue(prefs.getBoolean("init_complete", false));
        click(R.id.get_started_button);

        assertTrue(step() instanceof LegalFragment);
        // Next stays disabled until the terms are accepted.
        assertFalse(wizard.findViewById(R.id.next_button).isEnabled());
        click(R.id.accept_toggle);
        click(R.id.next_button);
        assertTrue(step() instanceof ActivationFragment);
        // Step numbers count from the splash screen as 0, so activation is saved as 2 and
        // finishing stores 8.
        assertEquals(2, prefs.getInt("step", -1));

        // Restarted (the reset token made by the first start is active by now): resumes at the saved step.
        controller.pause().stop().destroy();
        shadowOf(dpm).activateResetToken(admin);
        start();
        assertTrue(step() instanceof ActivationFragment);
        // On resume, the activation step immediately launches ActivationActivity for a result; a
        // valid, non-professional card sets the edition to STANDARD.
        ShadowActivity.IntentForResult card = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(ActivationActivity.class.getName(), card.intent.getComponent().getClassName());
        shadowOf(wizard).receiveResult(card.intent, Activity.RESULT_OK,
                new Intent().putExtra("is_valid", true).putExtra("is_professional", false));
        idle();
        assertEquals(LicenseTier.STANDARD, TdmApplication.getInstance().getEdition());

        // STANDARD skips the unattended USB install, also when the wizard is restarted there.
        assertEquals(AppInstallFragment.class, step().getClass());
        // Restarting here must land on the same install step.
        controller.pause().stop().destroy();
        start();
        assertEquals(AppInstallFragment.class, step().getClass());
        click(R.id.dont_install);
        click(R.id.next_button);

        assertTrue(step() instanceof PolicyFragment);
        click(R.id.ncsc_android);
        click(R.id.next_button);
        // The expected value comes from the same preset asset the wizard applies.
        Policy preset = Policy.parseFrom(app.getAssets().open("uk-ncsc-android.tdm"));
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        // The preset is applied asynchronously, so this polls up to 100 times at 100 ms until its
        // wifi setting is stored.
        for (int i = 0; i < 100 && !settings.contains("allow_config_wifi"); i++) {
            Thread.sleep(100);
        }
        boolean wifi = preset.getConfigurationRestrictions().getAllowConfigWifi();
        assertEquals(wifi, settings.getBoolean("allow_config_wifi", !wifi));
        // The user restriction is the inverse of the allow flag.
        assertEquals(!wifi, app.getSystemService(UserManager.class).hasUserRestriction(UserManager.DISALLOW_CONFIG_WIFI));

        assertTrue(step() instanceof AdminLockFragment);
        // Mismatched entries show a dialog. After it is dismissed, a matching pair stores the
        // admin PIN in default preferences under it_admin_pin, the key the policy editor unlocks
        // with.
        enter("12345678");
        enter("87654321");
        AlertDialog mismatch = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(mismatch.isShowing());
        mismatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enter("12345678");
        enter("12345678");
        assertEquals("12345678", settings.getString("it_admin_pin", null));

        assertTrue(step() instanceof UserLockFragment);
        // A four-digit user PIN, entered twice, sets user_pin_set.
        enter("2580");
        enter("2580");
        assertTrue(prefs.getBoolean("user_pin_set", false));

        assertTrue(step() instanceof SetupCompleteFragment);
        // Finishing closes the wizard, and each component's new enabled state is checked by class
        // name.
        click(R.id.finish_button);
        assertEquals(8, prefs.getInt("step", -1));
        assertTrue(prefs.getBoolean("finished", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("com.telbevo.tdm.policy.editor.AdminPolicyActivity"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("com.telbevo.tdm.applets.BrightnessToggle"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("com.telbevo.tdm.setupwizard.AdbEnableActivity"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("com.telbevo.tdm.setupwizard.OnBootReceiver"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("com.telbevo.tdm.setupwizard.SetupWizard"));
        assertTrue(wizard.isFinishing());
    }

    /**
     * Step 1 is the terms screen; rejecting the terms and confirming the dialog wipes the device
     * once.
     */
    @Test
    public void rejectingTheTermsOffersAFactoryReset() {
        prefs.edit().putInt("step", 1).apply();
        start();
        click(R.id.reject_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(dpm).getWipeCalledTimes());
    }
}
