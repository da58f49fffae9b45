/*
 * Covers the wizard's app install step, which installs the APK files found on a temporary USB
 * folder. setUp makes the app device owner, declares USB host support and writes two APK-like
 * files plus one text file. It also points tdm.usb.root at the folder, adds a granted USB device
 * and resumes the wizard at step 3. drain() runs five rounds, each waiting on the app install
 * executor and the static InstallFragment executor and then idling the main looper.
 */
package app.setup.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.RadioButton;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.setupwizard.SetupWizard;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.di.LicenseTier;
import app.setup.install.InstallFragment;

/** App install from a USB stick, from the wizard's app install step. */
@RunWith(RobolectricTestRunner.class)
public class AppInstallTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private UsbDevice device;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setActiveAdmin(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setDeviceOwner(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        File stick = folder.newFolder("stick");
        Files.write(new File(stick, "first.apk").toPath(), new byte[] {'P', 'K', 1});
        Files.write(new File(stick, "second.apk").toPath(), new byte[] {'P', 'K', 2});
        // Not an APK, so it must not get an install session; exactly two sessions are expected.
        Files.write(new File(stick, "notes.txt").toPath(), new byte[] {3});
        System.setProperty("tdm.usb.root", stick.getPath());
        device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).edit().putInt("step", 3).commit();
    }

    /**
     * Checks the plain install option, presses Next and drains, so callers assert on the finished
     * install.
     */
    private SetupWizard startInstall() throws Exception {
        SetupWizard wizard = Robolectric.buildActivity(SetupWizard.class).setup().get();
        ((RadioButton) wizard.findViewById(R.id.do_install)).setChecked(true);
        wizard.findViewById(R.id.next_button).performClick();
        drain();
        return wizard;
    }

    private static void drain() throws Exception {
        // Five rounds let work pass between the two static executors and the main thread. Because
        // the executors are static, the waits cover tasks left by any fragment instance.
        for (int i = 0; i < 5; i++) {
            AppInstallFragment.installExecutor.submit(() -> { }).get();
            InstallFragment.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void installsTheStickApksAndMovesOn() throws Exception {
        SetupWizard wizard = startInstall();

        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        // Two sessions, one per .apk file; notes.txt is skipped.
        assertEquals(2, installer.getAllSessions().size());
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof PolicyFragment);
        // The step counter moves from 3 to 4 as the wizard reaches the policy step.
        assertEquals(4, context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).getInt("step", 0));
    }

    @Test
    public void provisioningStepLeftByHandIgnoresTheGrant() throws Exception {
        TdmApplication.getInstance().setEdition(LicenseTier.PROFESSIONAL);
        SetupWizard wizard = Robolectric.buildActivity(SetupWizard.class).setup().get();
        ((RadioButton) wizard.findViewById(R.id.do_manual_install)).setChecked(true);
        wizard.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof AppInstallFragment);

        // The user grants USB permission on the app install step.
        context.sendBroadcast(new Intent("com.telbevo.usb.permission").putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        drain();

        assertEquals(2, context.getPackageManager().getPackageInstaller().getAllSessions().size());
        // getTextOfLatestToast returns null when no toast was shown, so the grant produced no
        // error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof PolicyFragment);
    }

    @Test
    public void unreadableStickShowsMediaNotReady() throws Exception {
        // With the property cleared, the code under test has no stick root, which must surface as
        // media not ready.
        System.clearProperty("tdm.usb.root");

        SetupWizard wizard = startInstall();

        assertEquals(context.getString(R.string.media_not_ready), ShadowToast.getTextOfLatestToast());
        // Next stays enabled so the user can try again.
        assertTrue(wizard.findViewById(R.id.next_button).isEnabled());
    }
}
