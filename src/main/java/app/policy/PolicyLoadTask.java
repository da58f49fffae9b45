/*
 * Runs one of three jobs chosen by kind, casting target and argument to the types that job needs.
 * Kind 0 hands a typeface to a font callback. Kind 1 reads a policy message from a content URI,
 * applies and saves it through PolicyApplier, and reports the outcome with a toast. Any other kind
 * opens the first partition of the first USB storage device found, stores passphrases from the
 * files "admin" and "user", parses "policy.tdm" into the install fragment and starts app
 * installation from that device. Each USB step runs only if the file before it was present and
 * nonempty.
 */
package app.policy;

import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.devicepolicy.PolicyApplier;
import app.logging.AppLog;
import app.installer.AppInstaller;
import app.setup.install.InProgressUiTask;
import app.setup.install.InstallFragment;
import app.usb.UsbStorageDevice;
import app.usb.fs.FileNode;
import app.usb.fs.FileNodeInputStream;
import app.usb.partition.Partition;

import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.v1.PolicyOuterClass;

import java.io.IOException;
import java.io.InputStream;

// kind 0: deliver a loaded typeface, kind 1: load a policy from a content URI, otherwise: load a policy from USB media
public final class PolicyLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind; a target or argument that does not match the kind
     * fails with ClassCastException only when run is called.
     */
    public PolicyLoadTask(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                break;
            case 1:
                PolicyApplier applier = (PolicyApplier)target;
                Uri policyUri = (Uri)argument;
                // Gives this worker thread a looper so the toasts below can be shown off the main
                // thread; Looper.prepare throws if the thread already has one, so a thread can run
                // this branch only once.
                Looper.prepare();

                try (InputStream inputStream = applier.context.getContentResolver().openInputStream(policyUri)) {
                    PolicyOuterClass.Policy policy = PolicyOuterClass.Policy.parseFrom(inputStream);

                    // Restrictions are applied before the policy, and the policy is saved only
                    // after both steps return; a parse IOException skips all three and shows the
                    // failure toast instead.
                    applier.applyProfileRestrictions();
                    applier.applyPolicy(policy);
                    applier.savePolicy(policy);

                    Toast.makeText(applier.context, R.string.policy_loaded, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    AppLog.logger.error(e, "Unable to load policy");
                    Toast.makeText(applier.context, R.string.unable_to_load_policy, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                InstallFragment installFragment = (InstallFragment)this.target;
                UsbDevice usbDevice = (UsbDevice)this.argument;

                AppLog.logger.info("Loading policy from USB");

                // When no storage device matches, the branch ends without any message to the user.
                var devices = UsbStorageDevice.findDevices(usbDevice, installFragment.requireContext());
                if (devices.size() > 0) {
                    // The device and its root directory are kept on the fragment, so the installer
                    // and later steps share the same opened device.
                    installFragment.usbComm = devices.get(0);

                    try {
                        installFragment.usbComm.initialize();
                        // Only the first partition is read; other partitions are never searched.
                        Partition partition = installFragment.usbComm.partitions.get(0);
                        installFragment.policyFile = partition.fileSystem.rootDirectory();

                        FileNode admin = installFragment.policyFile.search("admin");
                        // A missing or zero-length admin file leads to the admin passphrase error
                        // in the outer else, and nothing further is read.
                        if (admin != null && admin.getLength() > 0) {
                            try {
                                installFragment.saveAdminPin(admin);
                            } catch (IllegalArgumentException e) {
                                installFragment.showUsbError(R.string.admin_passphrase_length_insufficient);
                                return;
                            } catch (IOException e) {
                                installFragment.showUsbError(R.string.unable_to_load_admin_passphrase);
                                return;
                            }

                            FileNode user = installFragment.policyFile.search("user");
                            if (user != null && user.getLength() > 0) {
                                try {
                                    installFragment.applyPassphrase(user);
                                } catch (IllegalArgumentException | IOException e) {
                                    // a failed user passphrase is reported, loading the policy goes on
                                    installFragment.requireActivity().runOnUiThread(new InProgressUiTask(installFragment, 1));
                                }

                                FileNode policy = installFragment.policyFile.search("policy.tdm");
                                if (policy != null && policy.getLength() > 0) {
                                    FileNodeInputStream policyFileStream = new FileNodeInputStream(policy);
                                    try (policyFileStream) {
                                        installFragment.policy = PolicyOuterClass.Policy.parseFrom(policyFileStream);
                                    } catch (IOException e) {
                                        installFragment.showUsbError(R.string.unable_to_load_policy);
                                        return;
                                    }

                                    // The parsed policy is stored before the UI is updated on the
                                    // main thread, and installation then runs on this worker
                                    // thread using the same device.
                                    installFragment.requireActivity().runOnUiThread(new androidx.activity.SetupUiTask(installFragment, 6));

                                    AppInstaller appInstaller = new AppInstaller(installFragment.requireContext(), installFragment);
                                    appInstaller.install(installFragment.usbComm);
                                } else {
                                    installFragment.showUsbError(R.string.policy_file_missing);
                                    return;
                                }
                            } else {
                                installFragment.showUsbError(R.string.unable_to_load_user_passphrase);
                                return;
                            }
                        } else {
                            installFragment.showUsbError(R.string.unable_to_load_admin_passphrase);
                            return;
                        }
                    } catch (IOException e) {
                        installFragment.showUsbError(R.string.media_not_ready);
                        return;
                    }
                }
                break;
        }
    }
}
