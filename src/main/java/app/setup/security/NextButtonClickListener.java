/*
 * Click handler shared by several setup steps, with behaviour chosen by the action code. Codes 0
 * and 2 toggle the admin and user lock steps between PIN and passphrase entry. Code 1 and the
 * default either start USB app installation for AppInstallFragment and InstallFragment, or skip to
 * the next wizard step. The install paths show an in-progress UI and take the first USB mass
 * storage device found. They continue at once if USB permission is held, and otherwise request it
 * with a broadcast PendingIntent.
 */
package app.setup.security;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.SetupStep;
import com.telbevo.tdm.R;
import com.telbevo.tdm.setupwizard.SetupWizard;

import app.setup.install.AllFilesAccessClickListener;
import app.setup.install.InProgressUiTask;
import app.setup.install.InstallFragment;
import app.logging.AppLog;
import app.usb.UsbStorageDevice;

public final class NextButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NextButtonClickListener(SetupStep step, int action) {
        this.action = action;
        this.target = step;
    }

    @Override
    public final void onClick(View view) {
        // The target must be the fragment type that matches the code, or the cast throws.
        switch (action) {
            case 0: {
                AdminLockFragment fragment = ((AdminLockFragment)this.target);
                // reset clears any half-typed entry and returns to the first-entry phase, so a
                // mode switch always restarts the two-step entry. The hint reset sets from the old
                // mode is then overwritten below.
                fragment.reset();
                // Passphrase mode uses a text password input type. The way back to PIN goes
                // through switchToPin.
                if (fragment.usePin) {
                    fragment.usePin = false;
                    fragment.switchKeyboardView.setText(R.string.switch_to_pin);
                    fragment.pinField.setHint(R.string.new_passphrase);
                    fragment.pinField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    fragment.pinField.requestFocus();
                } else {
                    fragment.switchToPin();
                }
                break;
            }
            case 1: {
                AppInstallFragment appInstallFragment = ((AppInstallFragment)this.target);
                // Without the radio group there is no choice to read, so the click is logged and
                // ignored.
                if (appInstallFragment.installGroup == null) {
                    AppLog.logger.error("nextButton: group was null");
                    return;
                }

                if (appInstallFragment.installGroup.getCheckedRadioButtonId() == R.id.do_install) {
                    AppLog.logger.info("User requested app installs from usb");
                    AppLog.logger.info("Adding task to set ui to install in progress mode");
                    FragmentActivity activity = appInstallFragment.requireActivity();
                    // The in-progress task is queued on the UI thread before the device scan. If
                    // no device is found, setOptionsMode brings the options back.
                    activity.runOnUiThread(new androidx.activity.WipeAndSetupTask(appInstallFragment, 5));
                    UsbStorageDevice[] devices = UsbStorageDevice.findDevices(appInstallFragment.requireContext());
                    AppLog.logger.info("Number of UsbMassStorageDevices(s) found: %d", devices.length);
                    if (devices.length == 0) {
                        Toast.makeText(appInstallFragment.requireContext(), R.string.no_device_found, Toast.LENGTH_LONG).show();
                        appInstallFragment.setOptionsMode();
                        break;
                    }

                    // Only the first device found is used.
                    appInstallFragment.selectedUsbDevice = devices[0].usbDevice;
                    boolean immutablePermMode = false;
                    // From API level S (31) a PendingIntent must state its mutability, so
                    // FLAG_MUTABLE is passed there. Older versions get 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        immutablePermMode = true;
                    }
                    int perms = 0;
                    if (immutablePermMode) {
                        perms = PendingIntent.FLAG_MUTABLE;
                    }
                    // setPackage limits the permission broadcast to this app's own package.
                    // Request code 0 is reused, so repeated clicks address the same PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(appInstallFragment.requireContext(), 0, new Intent("com.telbevo.usb.permission").setPackage(appInstallFragment.requireContext().getPackageName()), perms);
                    UsbManager usbManager = appInstallFragment.requireContext().getSystemService(UsbManager.class);
                    // If permission is already held, grantUsbPermission continues directly.
                    // Otherwise the system asks the user, and the answer arrives as the broadcast
                    // built above.
                    if (usbManager.hasPermission(appInstallFragment.selectedUsbDevice)) {
                        appInstallFragment.grantUsbPermission(appInstallFragment.selectedUsbDevice);
                    } else {
                        usbManager.requestPermission(appInstallFragment.selectedUsbDevice, pendingIntent);
                    }
                } else {
                    AppLog.logger.info("Not installing apps, move to next wizard step");
                    ((SetupWizard)appInstallFragment.host).nextStep();
                }
                break;
            }
            case 2: {
                // Same toggle as code 0, applied to the user lock step's passwordField.
                UserLockFragment userLockFragment = (UserLockFragment)(this.target);

                userLockFragment.reset();
                if (userLockFragment.usePin) {
                    userLockFragment.usePin = false;
                    userLockFragment.switchKeyboardView.setText(R.string.switch_to_pin);
                    userLockFragment.passwordField.setHint(R.string.new_passphrase);
                    userLockFragment.passwordField.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    userLockFragment.passwordField.requestFocus();
                } else {
                    userLockFragment.switchToPin();
                }
                break;
            }
            default: {
                InstallFragment installFragment = (InstallFragment) this.target;
                if (installFragment.installGroup == null) {
                    AppLog.logger.error("nextButton: group was null");
                    return;
                }

                // Only the unattended install option starts a USB transfer. Any other checked
                // option advances the wizard.
                if (installFragment.installGroup.getCheckedRadioButtonId() == R.id.do_unattended_install) {
                    // From API level R (30), reading the USB files needs all-files access. Without
                    // it, a dialog is shown whose positive button is handled by
                    // AllFilesAccessClickListener, and this click ends there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                            !Environment.isExternalStorageManager()) {
                        Context context = installFragment.requireContext();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(R.string.file_perms_required);
                        builder.setPositiveButton(R.string.file_perms_pos, new AllFilesAccessClickListener(installFragment));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        return;
                    }
                    AppLog.logger.info("User requested app installs from usb");
                    AppLog.logger.info("Adding task to set ui to install in progress mode");
                    FragmentActivity activity = installFragment.requireActivity();
                    activity.runOnUiThread(new InProgressUiTask(installFragment, 0));
                    UsbStorageDevice[] devices = UsbStorageDevice.findDevices(installFragment.requireContext());
                    AppLog.logger.info("Number of UsbMassStorageDevices(s) found: %d", devices.length);
                    if (devices.length == 0) {
                        Toast.makeText(installFragment.requireContext(), R.string.no_device_found, Toast.LENGTH_LONG).show();
                        // resetToOptions undoes the in-progress UI queued above when no device is
                        // present.
                        installFragment.resetToOptions();
                        return;
                    }

                    installFragment.usbDevice = devices[0].usbDevice;
                    boolean immutablePermMode = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        immutablePermMode = true;
                    }

                    int perms = 0;
                    if (immutablePermMode) {
                        perms = PendingIntent.FLAG_MUTABLE;
                    }

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(installFragment.requireContext(), 0, new Intent("com.telbevo.usb.permission").setPackage(installFragment.requireContext().getPackageName()), perms);
                    UsbManager usbManager = installFragment.requireContext().getSystemService(UsbManager.class);
                    // With permission already held, queueLoadPolicy continues with the selected
                    // device. Otherwise the system prompt is shown.
                    if (usbManager.hasPermission(installFragment.usbDevice)) {
                        installFragment.queueLoadPolicy(installFragment.usbDevice);
                    } else {
                        usbManager.requestPermission(installFragment.usbDevice, pendingIntent);
                    }
                } else {
                    AppLog.logger.info("Not installing apps, move to next wizard step");
                    ((SetupWizard)installFragment.host).nextStep();
                }
                break;
            }
        }
    }
}
