/*
 * Setup step that runs an app installation tied to a USB device the user grants access to, and
 * shows its progress. The radio group and next button are wired to listener objects bound to this
 * fragment. A granted USB permission broadcast queues the install on a static single-thread
 * executor, and the AppInstaller.Listener callbacks post progress, completion and failure work
 * back to the UI thread. A permission denial, or a detach of the selected device, returns the
 * screen to options mode. Both receivers live from onCreateView to onDestroyView, and NFC reader
 * mode lives from onResume to onPause.
 */
package app.setup.security;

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

import androidx.appcompat.widget.ClearEventsAndSetupTask;
import androidx.appcompat.widget.PinLockAndSetupTask;
import androidx.core.content.ContextCompat;

import app.fragments.DispatchTask;
import app.installer.AppInstaller;
import app.logging.AppLog;
import app.policy.ToastTask;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telbevo.tdm.R;
import com.telbevo.tdm.setupwizard.SetupWizard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppInstallFragment extends com.google.android.material.datepicker.SetupStep implements AppInstaller.Listener, NfcAdapter.ReaderCallback {
    /**
     * Static, so one worker serves every instance of this fragment: installs queued by
     * grantUsbPermission run one at a time in submission order.
     */
    public static final ExecutorService installExecutor = Executors.newSingleThreadExecutor();
    public NfcAdapter nfcAdapter = null;
    public Button nextButton;
    public RadioGroup installGroup;
    public RadioButton doInstallButton;
    public RadioButton dontInstallButton;
    public LinearProgressIndicator progressBar;
    public TextView installingText;

    public final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals("com.telbevo.usb.permission")) {
                return;
            }
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // A missing extra defaults to false, so it is handled as a denial.
            boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            if (granted) {
                grantUsbPermission(device);
            } else {
                AppLog.logger.warn("Permission denied by user");
                showUsbPermissionError(R.string.usb_permission_denied);
            }
        }
    };

    @Override
    public void onTagDiscovered(Tag tag) {

    }

    public AppInstallFragment(SetupHost host) {
        super(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDefaultAdapter returns null on devices without NFC; onResume and onPause only use the
        // adapter after the FEATURE_NFC check.
        nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_app_installer, container, false);
        nextButton = view.findViewById(R.id.next_button);
        installGroup = view.findViewById(R.id.app_install_group);
        doInstallButton = view.findViewById(R.id.do_install);
        dontInstallButton = view.findViewById(R.id.dont_install);
        progressBar = view.findViewById(R.id.progressBar);
        installingText = view.findViewById(R.id.installing);

        // Each view is null-checked so a layout lacking it still inflates; the listeners get this
        // fragment to act on.
        if (installGroup != null) {
            installGroup.setOnCheckedChangeListener(new RadioEnableListener(this, 0));
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(new NextButtonClickListener(this, 1));
        }
        IntentFilter detachFilter = new IntentFilter();
        detachFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Both receivers registered here are unregistered in onDestroyView; the pairing matters
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        requireContext().registerReceiver(detachReceiver, detachFilter);

        IntentFilter permissionFilter = new IntentFilter();
        permissionFilter.addAction("com.telbevo.usb.permission");
        // Not exported, so only this app and the system can deliver the permission result.
        ContextCompat.registerReceiver(requireContext(), permissionReceiver, permissionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireContext().unregisterReceiver(detachReceiver);
        requireContext().unregisterReceiver(permissionReceiver);
    }

    public final void grantUsbPermission(UsbDevice selectedUsbDevice) {
        AppLog.logger.debug("User has granted permission. Queuing installation");
        // Returns at once; the install work runs later on the shared worker, after any earlier
        // queued task.
        installExecutor.submit(new DispatchTask(this, selectedUsbDevice, 3));
    }

    public final void showUsbPermissionError(int msgId) {
        String errorMessage = requireContext().getString(msgId);
        AppLog.logger.debug("Usb Permission Receiver failure: %s", errorMessage);
        // Called from the install worker too, so the toast is posted to the UI thread.
        requireActivity().runOnUiThread(new ToastTask(this, msgId, 1));
        // Resets the UI after the toast is posted; setOptionsMode does its own posting to the UI
        // thread.
        setOptionsMode();
    }

    public UsbDevice selectedUsbDevice = null;

    @Override
    public void onProgress(int current, int total) {}

    @Override
    public void onOverallProgress(int current, int total) {
        AppLog.logger.debug("onOverallProgress(%d complete, %d total)", current, total);
        // Posted to the UI thread since views may only be touched there; e.g. onOverallProgress(2,
        // 5) logs 2 complete, 5 total and hands both numbers to ProgressRunnable.
        requireActivity().runOnUiThread(new ProgressRunnable(this, current, total, 0));
    }

    @Override
    public void onComplete() {
        // Cleared first so a later detach of that device no longer resets the UI after a finished
        // install.
        selectedUsbDevice = null;
        AppLog.logger.debug("onComplete()");
        requireActivity().runOnUiThread(new ClearEventsAndSetupTask(this, 5));
    }

    @Override
    public void onFailure() {
        AppLog.logger.debug("onFailure()");
        requireActivity().runOnUiThread(new PinLockAndSetupTask(this, 7));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            // Reader mode accepts every listed tag technology, skips the NDEF check and silences
            // platform sounds; onPause disables it under the same feature check, so the two stay
            // paired.
            nfcAdapter.enableReaderMode(getActivity(), this,
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B |
                            NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V |
                            NfcAdapter.FLAG_READER_NFC_BARCODE | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK |
                            NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS, null);
        }
        // Without USB host support this step cannot get a USB device, so it advances itself on
        // every resume.
        if (!requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            ((SetupWizard) host).nextStep();
        }
    }

    public final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                return;
            }
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // The extra may be null; only a detach of the device in selectedUsbDevice resets the
            // UI and shows a toast, others are only logged.
            if (device != null) {
                AppLog.logger.debug("Usb device detacted (%s)", device.getProductName());
                if (device.equals(selectedUsbDevice)) {
                    setOptionsMode();
                    Context ctx = getContext();
                    // getContext returns null once the fragment is detached, so the toast is
                    // skipped then.
                    if (ctx != null) {
                        Toast.makeText(ctx, R.string.usb_removed, Toast.LENGTH_LONG).show();
                    }
                }

            }
        }
    };

    public final void setOptionsMode() {
        AppLog.logger.debug("Adding task to set ui to options mode");
        // Posted through runOnUiThread, so receivers and worker threads can call this;
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().runOnUiThread(new androidx.activity.SetupUiTask(this, 3));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
            nfcAdapter.disableReaderMode(getActivity());
        }
    }
}
