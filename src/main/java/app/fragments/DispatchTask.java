/*
 * Runs one of several unrelated jobs chosen by kind, with first and second carrying that job's two
 * operands, which run() casts to the types that kind expects. Kind 0 forwards a fragment
 * strict-mode violation to its policy listener, 1 talks to an NFC card for activation, 2 stores a
 * threat event, 3 installs apps from USB storage, and any other kind reports a transfer error. If
 * kind and operand types don't match, the task fails with ClassCastException.
 */
package app.fragments;

import android.hardware.usb.UsbDevice;
import android.nfc.tech.IsoDep;
import android.widget.Toast;

import androidx.fragment.app.strictmode.FragmentStrictMode;

import com.telbevo.tdm.R;

import alerts.ThreatEvent;
import apdu.CommandApdu;
import app.setup.security.AppInstallFragment;
import app.threat.ThreatHandler;
import app.installer.AppInstaller;
import app.logging.AppLog;
import nfc.activation.ActivationFragment;
import nfc.activation.CardReader;
import app.setup.install.InstallFragment.UnattendedProgressCallback;
import app.usb.UsbStorageDevice;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class DispatchTask implements Runnable {

	public final int kind;
	public final Object first;
	public final Object second;

	public DispatchTask(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (kind) {
			case 0:
				FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.first;
				FragmentViolation fragmentViolation = (FragmentViolation) this.second;
				policy.getListener$fragment_release().onViolation(fragmentViolation);
				return;
			case 1:
				ActivationFragment activationFragment = (ActivationFragment) this.first;
				IsoDep isoDep = (IsoDep) this.second;
				int i = ActivationFragment.DEFAULT_STATE;
				try {
					// The tag must connect before the CardReader is built and used, and any
					// IOException from here on lands in the catch below.
					isoDep.connect();
					CardReader cardReader = new CardReader(isoDep);
					activationFragment.cardReader = cardReader;
					// The 10000 ms timeout is set after connecting and before the first command is
					// sent.
					isoDep.setTimeout(10000);
					// Only a status word of 36864 (0x9000, the ISO 7816 success status) counts as
					// selected; any other reply closes the tag connection instead of unlocking.
					boolean selected = cardReader.transceive(new CommandApdu(0, 164, 4, 0, new byte[]{48, 52, 93, 10, 0, 1}, 0, 6, 0)).getStatusWord() == 36864;
					if (selected) {
						activationFragment.unlock("1234");
					} else {
						activationFragment.cardReader.isoDep.close();
					}
					return;
				} catch (IOException e) {
					AppLog.logger.error(e, "Error handling the smart card", new Object[0]);
					// The toast is posted through runOnUiThread, and the literal 1 passed to it is
					// Toast.LENGTH_LONG.
					activationFragment.requireActivity().runOnUiThread(() -> Toast.makeText(activationFragment.getActivity(), R.string.error_reading_card, 1).show());
					return;
				}
			case 2:
				ThreatHandler threatHandler = (ThreatHandler) this.first;
				ThreatEvent threatEvent = (ThreatEvent) this.second;
				threatHandler.store.add(threatEvent);
				return;
			case 3:
				AppInstallFragment appInstallFragment = (AppInstallFragment) this.first;
				UsbDevice usbDevice = (UsbDevice) this.second;
				ExecutorService executorService = AppInstallFragment.installExecutor;
				AppLog.logger.info("Starting installs");
				AppInstaller appInstaller = new AppInstaller(appInstallFragment.requireContext(), appInstallFragment);
				List<UsbStorageDevice> storageDevices = UsbStorageDevice.findDevices(usbDevice, appInstallFragment.requireContext());
				// Only the first storage device found is used; if there is none, or initialize or
				// install throws IOException, control falls through to the media-not-ready error.
				if (storageDevices.size() > 0) {
					UsbStorageDevice usbStorageDevice = storageDevices.get(0);
					try {
						usbStorageDevice.initialize();
						appInstaller.install(usbStorageDevice);
						return;
					} catch (IOException e) {
						// Reported below as media not ready
					}
				}
				appInstallFragment.showUsbPermissionError(R.string.media_not_ready);
				return;
			default:
				UnattendedProgressCallback unattendedProgressCallback = (UnattendedProgressCallback) this.first;
				String message = (String) this.second;
				AppLog.logger.warn("Transfer error: %s", message);
				Toast.makeText(unattendedProgressCallback.fragment.requireActivity(), message, Toast.LENGTH_LONG).show();
				unattendedProgressCallback.fragment.resetToOptions();
				unattendedProgressCallback.fragment.closeUsb();
				return;
		}
	}
}
