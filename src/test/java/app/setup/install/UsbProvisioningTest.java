/*
 * Drives the setup wizard's unattended USB install against files in a temporary folder named
 * stick. The app is device owner on the professional edition, and a USB device with granted
 * permission is present. setUp writes the admin PIN, a user password, a protobuf policy, two
 * APK-like files and some ordinary files, then points the tdm.usb.root property at the folder and
 * resumes the wizard at step 3. Each test starts the install through the wizard's radio button and
 * Next. drain() then alternates between the install worker and the main looper until the results
 * can be asserted.
 */
package app.setup.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Looper;
import android.os.UserManager;
import android.widget.RadioButton;

import androidx.preference.PreferenceManager;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.policy.v1.PolicyOuterClass;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.di.LicenseTier;
import app.setup.security.SetupCompleteFragment;

/** Unattended provisioning from a USB stick, from the wizard's USB install step. */
@RunWith(RobolectricTestRunner.class)
public class UsbProvisioningTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private File stick;
    private UsbDevice device;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ((TdmApplication) context).setEdition(LicenseTier.PROFESSIONAL);
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setActiveAdmin(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setDeviceOwner(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        ShadowEnvironment.addExternalDir("usb-test");

        stick = folder.newFolder("stick");
        // Both secrets end in a newline; the stored admin PIN is asserted without it.
        write("admin", "admin-pin-2468\n".getBytes());
        write("user", "user-pass-1357\n".getBytes());
        // The policy only allows Wi-Fi configuration. The test expects Wi-Fi configuration to stay
        // unrestricted while Bluetooth configuration ends up restricted.
        PolicyOuterClass.Policy policy = PolicyOuterClass.Policy.newBuilder()
                .setConfigurationRestrictions(PolicyOuterClass.ConfigurationRestrictions.newBuilder().setAllowConfigWifi(true).build())
                .build();
        write("policy.tdm", policy.toByteArray());
        // Files starting with the bytes P and K; the test expects one committed install session
        // for each.
        write("first.apk", new byte[] {'P', 'K', 1});
        write("second.apk", new byte[] {'P', 'K', 2});
        // Nested ordinary files: docs/readme.txt is expected on external storage afterwards, while
        // Android/obb/data.bin is not.
        write("docs/readme.txt", "hello".getBytes());
        write("Android/obb/data.bin", new byte[] {3});
        // The code under test finds the stick through this property; AppInstallTest clears it to
        // get the media-not-ready path.
        System.setProperty("tdm.usb.root", stick.getPath());

        device = Shadow.newInstanceOf(UsbDevice.class);
        // mName is set by reflection so the device has a name; the device is then added with
        // permission already granted.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        // Resumes the wizard at step 3, where the install options are offered.
        context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).edit().putInt("step", 3).commit();
    }

    private void write(String name, byte[] bytes) throws Exception {
        File file = new File(stick, name);
        // Creates parent folders so nested names such as docs/readme.txt can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * The radio button must be checked before Next is pressed, since Next acts on the chosen
     * option.
     */
    private SetupWizard startUnattendedInstall() {
        SetupWizard wizard = Robolectric.buildActivity(SetupWizard.class).setup().get();
        ((RadioButton) wizard.findViewById(R.id.do_unattended_install)).setChecked(true);
        wizard.findViewById(R.id.next_button).performClick();
        return wizard;
    }

    // Runs the install worker and the UI thread until both are idle.
    private void drain() throws Exception {
        // Ten rounds bound the hops between the worker and the main thread. Each round waits for
        // the worker's queued tasks and then runs what they posted to the UI, which may queue more
        // work.
        for (int i = 0; i < 10; i++) {
            InstallFragment.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void provisionsTheDeviceFromTheStick() throws Exception {
        // Counts only sessions that finish with success.
        AtomicInteger committed = new AtomicInteger();
        context.getPackageManager().getPackageInstaller().registerSessionCallback(new PackageInstaller.SessionCallback() {
            @Override public void onCreated(int sessionId) { }
            @Override public void onBadgingChanged(int sessionId) { }
            @Override public void onActiveChanged(int sessionId, boolean active) { }
            @Override public void onProgressChanged(int sessionId, float progress) { }
            @Override public void onFinished(int sessionId, boolean success) {
                if (success) committed.incrementAndGet();
            }
        });

        SetupWizard wizard = startUnattendedInstall();
        drain();

        // The trailing newline from the admin file is gone.
        assertEquals("admin-pin-2468", PreferenceManager.getDefaultSharedPreferences(context).getString("it_admin_pin", null));
        assertTrue(context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).getBoolean("user_pin_set", false));
        // One committed session per APK file on the stick.
        assertEquals(2, committed.get());
        File storage = Environment.getExternalStorageDirectory();
        assertEquals("hello", new String(Files.readAllBytes(new File(storage, "docs/readme.txt").toPath())));
        // Neither the Android/obb file nor the secret files are copied to storage.
        assertFalse(new File(storage, "Android/obb/data.bin").exists());
        assertFalse(new File(storage, "admin").exists());
        // Bluetooth configuration is restricted even though the policy does not mention it. The
        // policy's Wi-Fi allowance keeps that restriction off and is also recorded in preferences.
        assertTrue(context.getSystemService(UserManager.class).hasUserRestriction(UserManager.DISALLOW_CONFIG_BLUETOOTH));
        assertFalse(context.getSystemService(UserManager.class).hasUserRestriction(UserManager.DISALLOW_CONFIG_WIFI));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("allow_config_wifi", false));
        // Reaching SetupCompleteFragment shows the wizard ran to its end without user input.
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof SetupCompleteFragment);
        // No file of the stick is left open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // Each /proc/self/fd entry links to a file this process holds open. Its canonical path
            // is the linked file, so a path under the stick is a descriptor never closed.
            assertFalse(fd.getCanonicalPath(), fd.getCanonicalPath().startsWith(stick.getCanonicalPath()));
        }
    }

    @Test
    public void stickWithoutPolicyShowsPolicyFileMissing() throws Exception {
        // Without policy.tdm the unattended install stops and shows a toast.
        new File(stick, "policy.tdm").delete();

        startUnattendedInstall();
        drain();

        assertEquals(context.getString(R.string.policy_file_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionShowsItsMessage() throws Exception {
        // The wizard is built but nothing is clicked, so only the broadcast can trigger the
        // message shown.
        Robolectric.buildActivity(SetupWizard.class).setup();
        // The same permission broadcast that AppInstallTest sends, here with the grant refused.
        context.sendBroadcast(new Intent("com.telbevo.usb.permission").putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        drain();

        assertEquals(context.getString(R.string.usb_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
