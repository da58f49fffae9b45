package app.setup.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.RadioButton;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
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

/** App install from a USB stick, from the wizard's app install step. */
@RunWith(RobolectricTestRunner.class)
public class AppInstallTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setActiveAdmin(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setDeviceOwner(DeviceAdminReceiver.getAdminComponent(context));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        File stick = folder.newFolder("stick");
        Files.write(new File(stick, "first.apk").toPath(), new byte[] {'P', 'K', 1});
        Files.write(new File(stick, "second.apk").toPath(), new byte[] {'P', 'K', 2});
        Files.write(new File(stick, "notes.txt").toPath(), new byte[] {3});
        System.setProperty("tdm.usb.root", stick.getPath());
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).edit().putInt("step", 4).commit();
    }

    private SetupWizard startInstall() throws Exception {
        SetupWizard wizard = Robolectric.buildActivity(SetupWizard.class).setup().get();
        ((RadioButton) wizard.findViewById(R.id.do_install)).setChecked(true);
        wizard.findViewById(R.id.next_button).performClick();
        for (int i = 0; i < 5; i++) {
            AppInstallFragment.installExecutor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return wizard;
    }

    @Test
    public void installsTheStickApksAndMovesOn() throws Exception {
        SetupWizard wizard = startInstall();

        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        assertEquals(2, installer.getAllSessions().size());
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof PolicyFragment);
        assertEquals(5, context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE).getInt("step", 0));
    }

    @Test
    public void unreadableStickShowsMediaNotReady() throws Exception {
        System.clearProperty("tdm.usb.root");

        SetupWizard wizard = startInstall();

        assertEquals(context.getString(R.string.media_not_ready), ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.findViewById(R.id.next_button).isEnabled());
    }
}
