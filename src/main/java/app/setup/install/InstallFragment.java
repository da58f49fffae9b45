/*
 * Setup wizard step that installs apps and files from a USB drive. A USB permission result arrives
 * on permissionReceiver, which queues PolicyLoadTask on the shared single-thread executor; a
 * detach event resets the screen only if the detached device is the one in use. Installer
 * callbacks are never handled in place: each posts a UI task with runOnUiThread. The fields
 * usbDevice, usbComm, policyFile and policy carry state between the background tasks and the UI
 * tasks, and closeUsb clears the USB ones.
 */
package app.setup.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.datepicker.SetupStep;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.v1.PolicyOuterClass;
import com.telbevo.tdm.setupwizard.SetupWizard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.policy.PolicyLoadTask;
import app.policy.ToastTask;
import app.installer.AppInstaller;
import app.logging.AppLog;
import app.usb.UsbStorageDevice;
import app.usb.fs.FileNode;
import app.usb.fs.FileNodeInputStream;
import app.setup.security.NextButtonClickListener;
import app.setup.security.RadioEnableListener;
import app.setup.security.SetupHost;
import app.credentials.CredentialManager;

public class InstallFragment extends SetupStep implements AppInstaller.Listener, NfcAdapter.ReaderCallback {
    public final CredentialManager credentials;
    public NfcAdapter nfcAdapter = null;
    public Button nextButton;
    public RadioGroup installGroup;
    public RadioButton unattendedRadio;
    public RadioButton manualRadio;
    public LinearProgressIndicator progressBar;
    public TextView installingText;
    public UsbDevice usbDevice = null;
    public UsbStorageDevice usbComm = null;
    public FileNode policyFile = null;
    /**
     * Handles the answer to a USB permission request sent with this custom action. If permission
     * is granted, loading the policy from that device is queued. If it is denied, an error toast
     * is shown and the screen returns to its options.
     */
    public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.telbevo.usb.permission")) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    queueLoadPolicy(device);
                } else {
                    AppLog.logger.warn("Permission denied by user");
                    showUsbError(R.string.usb_permission_denied);
                }
            }
        }
    };
    public PolicyOuterClass.Policy policy = null;
    /**
     * Only a detached device equal to the one this step is using triggers a reset; other devices
     * are ignored. The toast is skipped when getContext returns null because the fragment is no
     * longer attached.
     */
    public final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {
                    AppLog.logger.debug("Usb device detacted (%s)", usbDevice.getProductName());
                    if (usbDevice.equals(InstallFragment.this.usbDevice)) {
                        resetToOptions();
                        Context fragmentContext = getContext();
                        if (fragmentContext != null) {
                            Toast.makeText(fragmentContext, R.string.usb_removed, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    };

    /**
     * The executor is static and single-threaded, so policy loading and file copying run one after
     * another in the order they were submitted and never overlap.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Handed to FileCopyTask, which casts it to UnattendedProgressCallback, so this field must
     * keep that type.
     */
    public final InstallListener listener = new UnattendedProgressCallback();

    // Progress callback for the file copy step; gives the copy task access to the hosting fragment.
    public final class UnattendedProgressCallback implements InstallListener {
        /**
         * FileCopyTask reads this to reach the activity for runOnUiThread.
         */
        public final InstallFragment fragment = InstallFragment.this;
    }

    public InstallFragment(SetupHost setupHost, CredentialManager credentials) {
        super(setupHost);
        this.credentials = credentials;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This can be null on devices without NFC. onResume and onPause touch it only after
        // checking the NFC system feature.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_automated_install, container, false);
        nextButton = view.findViewById(R.id.next_button);
        installGroup = view.findViewById(R.id.app_install_group);
        unattendedRadio = view.findViewById(R.id.do_unattended_install);
        manualRadio = view.findViewById(R.id.do_manual_install);
        progressBar = view.findViewById(R.id.progressBar);
        installingText = view.findViewById(R.id.installing);

        if (installGroup != null) {
            installGroup.setOnCheckedChangeListener(new RadioEnableListener(this, 1));
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(new NextButtonClickListener(this, 3));
        }

        // Both receivers registered here are unregistered in onDestroyView, which keeps
        // registrations balanced when the view is recreated.
        IntentFilter detachFilter = new IntentFilter();
        detachFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        requireContext().registerReceiver(detachReceiver, detachFilter);

        IntentFilter usbPermissionFilter = new IntentFilter();
        usbPermissionFilter.addAction("com.telbevo.usb.permission");
        // Registered as not exported, so broadcasts from other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(requireContext(), permissionReceiver, usbPermissionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireContext().unregisterReceiver(detachReceiver);
        requireContext().unregisterReceiver(permissionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            // Reader mode covers every tag technology, with the NDEF check and platform sounds
            // turned off. Tags discovered while this step is resumed go to onTagDiscovered, which
            // ignores them.
            nfcAdapter.enableReaderMode(getActivity(), this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NFC_BARCODE | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null);
        }
        // Without USB host support no drive can be attached, so the wizard moves straight to the
        // next step.
        if (!requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            ((SetupWizard) host).nextStep();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            nfcAdapter.disableReaderMode(getActivity());
        }
    }

    @Override
    public void onTagDiscovered(Tag tag) {}

    /**
     * If close throws, the fields stay set and the throwable is rethrown unchanged through
     * sneakyThrow. On success all three USB fields become null.
     */
    public final void closeUsb() {
        try {
            usbComm.connection.close();
            usbComm = null;
            policyFile = null;
            usbDevice = null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The toast and the reset are both posted to the UI thread, so this works whichever thread
     * calls it.
     */
    public final void showUsbError(int msgId) {
        AppLog.logger.debug("Usb Permission Receiver failure: %s", requireContext().getString(msgId));
        requireActivity().runOnUiThread(new ToastTask(this, msgId, 1));
        resetToOptions();
    }

    public final void queueLoadPolicy(UsbDevice usbDevice) {
        AppLog.logger.debug("Queuing load policy task");
        executor.submit(new PolicyLoadTask(this, usbDevice, 2));
    }

    /**
     * Only the first line of the file is used. A missing line or one under 8 characters throws
     * IllegalArgumentException: "1234567" fails, while "12345678" is stored under "it_admin_pin"
     * in the default shared preferences. The reader and stream are closed whether it succeeds or
     * throws.
     */
    public final void saveAdminPin(FileNode fileNode) throws IOException {
        try {
            FileNodeInputStream fileNodeInputStream = new FileNodeInputStream(fileNode);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileNodeInputStream));
            try {
                String readLine = bufferedReader.readLine();
                if (readLine == null || readLine.length() < 8) {
                    throw new IllegalArgumentException("Passphrase too short");
                }
                PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putString("it_admin_pin", readLine).apply();
            } finally {
                bufferedReader.close();
                fileNodeInputStream.inputStream.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The first line, at least 4 characters, is saved as the credential. If a reset is required,
     * FailureUiTask mode 1 is posted and execution continues. A non-compliant passphrase is
     * reported with the same "Passphrase too short" error. The keyguard is set not disabled on
     * both the success path and the reset-required path.
     */
    public final void applyPassphrase(FileNode fileNode) throws IOException {
        try {
            FileNodeInputStream fileNodeInputStream = new FileNodeInputStream(fileNode);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileNodeInputStream));
            try {
                String readLine = bufferedReader.readLine();
                if (readLine == null || readLine.length() < 4) {
                    throw new IllegalArgumentException("Passphrase too short");
                }
                try {
                    credentials.saveCredential(readLine,false);
                } catch (CredentialManager.ResetRequiredException unused) {
                    requireActivity().runOnUiThread(new FailureUiTask(this, 1));
                } catch (CredentialManager.NonCompliantException unused2) {
                    throw new IllegalArgumentException("Passphrase too short");
                }
                credentials.devicePolicyManager.setKeyguardDisabled(credentials.adminComponent, false);
            } finally {
                bufferedReader.close();
                fileNodeInputStream.inputStream.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void resetToOptions() {
        AppLog.logger.debug("Adding task to set ui to options mode");
        // Posting CompleteUiTask mode 0 keeps the view changes on the main thread whichever thread
        // calls this, including the executor and broadcast receivers.
        requireActivity().runOnUiThread(new CompleteUiTask(this, 0));
    }

    @Override
    public void onOverallProgress(int currentSet, int totalSets) {
        AppLog.logger.debug("onOverallProgress(%d complete, %d total)", currentSet, totalSets);
        requireActivity().runOnUiThread(new OverallProgressUiTask(this, currentSet, totalSets));
    }

    @Override
    public void onProgress(int currentFile, int totalFiles) {}

    @Override
    public void onComplete() {
        // Cleared first, so a detach broadcast arriving after completion no longer matches and
        // does not reset the screen.
        usbDevice = null;
        AppLog.logger.debug("onComplete()");
        requireActivity().runOnUiThread(new CompleteUiTask(this, 1));
    }

    @Override
    public void onFailure() {
        AppLog.logger.debug("onFailure()");
        requireActivity().runOnUiThread(new FailureUiTask(this, 0));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as it is. The
        // RuntimeException return type exists only so callers can write "throw sneakyThrow(th)";
        // nothing is ever returned.
        throw (T) thrown;
    }
}
