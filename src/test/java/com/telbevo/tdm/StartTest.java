/*
 * Exercises application start-up and the device-owner path. It covers onCreate deferring policy
 * until the user unlocks, the admin receiver's provisioning-complete handling, the
 * provisioning-mode answer, the ADB enable screen and the setup boot receiver. setUp takes the
 * Robolectric application, its DevicePolicyManager and the admin component, and makeDeviceOwner
 * must run before any step that checks ownership. getNextStartedActivity removes the activity it
 * returns, so a later null means nothing new was started, and broadcast handling needs the main
 * looper idled.
 */
package com.telbevo.tdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.UserManager;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.telbevo.tdm.setupwizard.AdbEnableActivity;
import com.telbevo.tdm.setupwizard.OnBootReceiver;
import com.telbevo.tdm.setupwizard.ProvisionModeActivity;
import com.telbevo.tdm.setupwizard.SetupWizard;

import app.di.LicenseTier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Jobs 1 and 2: the application's start and becoming device owner. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private TdmApplication app;
    private DevicePolicyManager dpm;
    private ComponentName admin;
    /**
     * The setup boot receiver's component: provisioning enables it, and a boot after setup has
     * finished disables it.
     */
    private final ComponentName setupBootReceiver =
            new ComponentName("com.telbevo.tdm", "com.telbevo.tdm.setupwizard.OnBootReceiver");

    @Before
    public void setUp() {
        app = (TdmApplication) RuntimeEnvironment.getApplication();
        dpm = app.getSystemService(DevicePolicyManager.class);
        admin = DeviceAdminReceiver.getAdminComponent(app);
    }

    /**
     * The shadow tracks active admins and the device owner separately, so both are set.
     */
    private void makeDeviceOwner() {
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(dpm).setDeviceOwner(admin);
    }

    @Test
    public void startWaitsForUserUnlockThenReappliesPolicyAndMonitors() {
        // Robolectric already ran onCreate when it created the application, so the threat manager
        // exists before the explicit call below.
        assertNotNull(app.threatManager);
        makeDeviceOwner();
        ExecutorService bg = Executors.newSingleThreadExecutor();
        // WorkManager is initialised by hand with one background thread for both its executor and
        // task executor.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(bg).setTaskExecutor(bg).build());
        app.setEdition(LicenseTier.PROFESSIONAL);
        // Setup is recorded at step 5 and an organization name is stored, which the unlock must
        // push to the device policy.
        app.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).edit().putInt("step", 5).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("organization_name", "Org").commit();
        // With per-user encryption and the user still locked, credential-protected storage is
        // unavailable, and the first onCreate must leave the name unset.
        shadowOf(dpm).setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER);
        shadowOf(app.getSystemService(UserManager.class)).setUserUnlocked(false);

        app.onCreate();
        assertNull(dpm.getOrganizationName(admin));

        shadowOf(app.getSystemService(UserManager.class)).setUserUnlocked(true);
        // Unlock is signalled both in the shadow and by the broadcast; idling the main looper runs
        // whatever handles that broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Org", dpm.getOrganizationName(admin).toString());
        assertEquals(35, app.getSharedPreferences("system", Context.MODE_PRIVATE).getInt("SDK_INT", 0));
    }

    @Test
    public void provisioningCompleteLocksDownStartsWizardAndEnablesBootReceiver() throws Exception {
        makeDeviceOwner();
        DeviceAdminReceiver receiver = new DeviceAdminReceiver();
        // The receiver works on its own executor. shutdown() still lets already queued tasks
        // finish, and awaitTermination waits for them before the assertions.
        receiver.onReceive(app, new Intent(DeviceAdminReceiver.ACTION_PROFILE_PROVISIONING_COMPLETE));
        assertNotNull(receiver.securityLogProcessor);
        receiver.executor.shutdown();
        assertTrue(receiver.executor.awaitTermination(10, TimeUnit.SECONDS));

        assertEquals(SetupWizard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The app's own package is the first lock-task package.
        assertEquals("com.telbevo.tdm", dpm.getLockTaskPackages(admin)[0]);
        // The boot receiver is left enabled, so a reboot during setup brings the wizard back, as
        // the last test shows.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(setupBootReceiver));
    }

    @Test
    public void provisionModeAnswersFullyManaged() {
        Activity activity = Robolectric.buildActivity(ProvisionModeActivity.class,
                new Intent(DevicePolicyManager.ACTION_GET_PROVISIONING_MODE)).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // -1 as the default makes a missing extra fail the comparison.
        assertEquals(DevicePolicyManager.PROVISIONING_MODE_FULLY_MANAGED_DEVICE, shadowOf(activity).getResultIntent()
                .getIntExtra(DevicePolicyManager.EXTRA_PROVISIONING_MODE, -1));
    }

    @Test
    public void adbEnableNextShowsNotYetDpcThenStartsSetupAsDeviceOwner() {
        AdbEnableActivity activity = Robolectric.buildActivity(AdbEnableActivity.class).setup().get();
        String instruction = ((TextView) activity.findViewById(R.id.instruction)).getText().toString();
        assertTrue(instruction.startsWith("Make this app the device owner"));

        activity.findViewById(R.id.next_button).performClick();
        // Without device ownership, Next only shows a toast and starts nothing.
        assertEquals(app.getString(R.string.not_yet_dpc), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same activity is reused once ownership is set, and the second click starts the
        // wizard.
        makeDeviceOwner();
        activity.findViewById(R.id.next_button).performClick();
        assertEquals(SetupWizard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setupBootReceiverResumesWizardOrDisablesItself() {
        // With no finished flag stored, the receiver resumes the wizard.
        new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(SetupWizard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once setup is marked finished, a boot starts nothing and the receiver disables its own
        // component, so later boots skip it.
        app.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).edit().putBoolean("finished", true).commit();
        new OnBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(setupBootReceiver));
    }
}
