/*
 * Drives card-based licence activation. While the fragment is resumed, the NFC adapter is in
 * reader mode, and each discovered tag goes to app.fragments.DispatchTask on a single-thread
 * executor. unlock sends the typed passphrase to the card and then asks it to activate the vendor,
 * app and serial taken from the fragment arguments. Status text flows through
 * ActivationViewModel.message into the progress label, and a successful activation is posted to
 * the activity-scoped LicenceViewModel. PinDialogFragment calls unlock, and unlock reopens that
 * dialog when verification fails, so cardReader and pinDialog are used from both the UI thread and
 * the executor thread.
 */
package nfc.activation;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import apdu.CommandApdu;
import apdu.ResponseApdu;
import app.logging.AppLog;

import com.telbevo.tdm.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActivationFragment extends Fragment implements NfcAdapter.ReaderCallback, PinDialogFragment.PinCallback {
    public static final int DEFAULT_STATE = 0;
    /**
     * One worker thread, so card tasks from successive taps run one after another, never at the
     * same time; it is shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public NfcAdapter nfcAdapter = null;
    public short appId;
    public DialogFragment pinDialog = null;
    /**
     * Never assigned a reader in this class; unlock does nothing with the card while it is null,
     * and a failed exchange or the dialog's cancel button sets it back to null.
     */
    public CardReader cardReader = null;
    public ActivationViewModel viewModel = null;
    public LicenceViewModel licenceViewModel = null;
    public TextView progressMessage = null;
    public short vendorId;
    public String serialNo;

    /**
     * Copies each new status message into the progress label, skipping it while onCreateView has
     * not yet found the label.
     */
    public final Observer<String> messageObserver = new Observer() {
        @Override
        public void onChanged(Object obj) {
            //noinspection unchecked
            String message = (String)obj;
            if(progressMessage!=null)
                progressMessage.setText(message);
        }
    };

    /**
     * Closes any open PIN dialog, then sends the passphrase to the card. Only status 0x9000 counts
     * as verified, which leads on to activate and either a posted licence or a status message; any
     * other status reopens the PIN dialog for another try.
     */
    public void unlock(String passphrase) {
        if(pinDialog!=null &&
                pinDialog.isAdded()) {
            pinDialog.dismissAllowingStateLoss();
        }
        if(cardReader!=null) {
            boolean unlocked = false;
            final byte VERIFY_PIN = (byte)0xB0;
            final byte qualifier = (byte)0x10;
            final CommandApdu command;
            try {
                command = new CommandApdu(
                        VERIFY_PIN,
                        qualifier,
                        (byte) 0,
                        (byte) 0,
                        passphrase.getBytes(StandardCharsets.UTF_8),
                        0);
                ResponseApdu response = cardReader.transceive(command);
                if(response.statusWord()==0x9000)
                    unlocked = true;
            } catch (IOException e) {
                // A transport failure drops the reader, so later calls stop using this card;
                // unlocked stays false, so the PIN dialog is still shown again below.
                AppLog.logger.error(e, "Unable to unlock card");
                showStatus(R.string.unknown_error);
                cardReader = null;
            }

            if(unlocked) {
                // Default only; every catch below replaces it, and a successful activation returns
                // before any status is shown.
                int status = R.string.product_mismatch_status;
                try {
                    SignedLicence licence = cardReader.activate(vendorId, appId, serialNo);
                    // postValue hands the licence to observers of the activity-scoped model on the
                    // main thread; returning here leaves the current status text unchanged.
                    licenceViewModel.licence.postValue(licence);
                    return;
                } catch (CardReader.IncorrectPinException e) {
                    status = R.string.incorrect_pin_status;
                } catch (CardReader.LicenceExceededException e) {
                    status = R.string.exceeded_licence_status;
                } catch (CardReader.CardNotConfiguredException e) {
                    status = R.string.card_not_configured_status;
                } catch (CardReader.BlockedException e) {
                    status = R.string.product_mismatch_status;
                } catch (IOException e) {
                    status = R.string.unknown_error;
                }
                showStatus(status);
            } else {
                // Recreated when it has been cleared, so a later re-prompt always has a dialog to
                // show.
                if(pinDialog==null) {
                    pinDialog = new PinDialogFragment(getActivity(), this);
                }
                // The card thread gets here too; the dialog is shown on the UI thread.
                requireActivity().runOnUiThread(() -> {
                    // A DialogFragment that is already added cannot be shown again, so the current
                    // instance is dismissed before show.
                    if (pinDialog!=null &&
                            pinDialog.isAdded()) {
                        pinDialog.dismiss();
                    }
                    pinDialog.show(getParentFragmentManager(), null);
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, vendorId and appId stay 0 and serialNo stays null, and these values
        // are later sent to the card as they are.
        if (getArguments() != null) {
            vendorId = this.getArguments().getShort("vendor_id");
            appId = this.getArguments().getShort("app_id");
            serialNo = this.getArguments().getString("serial_no");
        }

        nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());

        pinDialog = new PinDialogFragment(getContext(), this);

        // Activity scope lets the licence outlive this fragment and be read by other fragments of
        // the same activity; the activation model below is scoped to this fragment.
        licenceViewModel = new ViewModelProvider(requireActivity()).get(LicenceViewModel.class);

        viewModel = new ViewModelProvider(this).get(ActivationViewModel.class);
        // The model survives configuration changes, so the LiveData is created only on the first
        // onCreate and reused after that.
        if (viewModel.message == null) {
            viewModel.message = new MutableLiveData<>();
        }
        viewModel.message.observe(this, messageObserver);
        showStatus(R.string.waitingForSmartLicence);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_bump, container, false);
        progressMessage = view.findViewById(R.id.activationProgressMessage);
        return view;
    }


    /**
     * Because postValue is used, the executor thread can report status too, and the observer still
     * receives it on the main thread; viewModel must already be set by onCreate.
     */
    public final void showStatus(int resourceId) {
        ActivationViewModel model = viewModel;
        String msg = getString(resourceId);
        synchronized (model.lock) {
            model.message.postValue(msg);
        }
    }

    public void onPause() {
        super.onPause();
        // Reader mode is switched off whenever the fragment leaves the foreground, so tags arrive
        // only while it is resumed.
        nfcAdapter.disableReaderMode(getActivity());
    }

    public void onResume() {
        super.onResume();
        // Polls only NFC-B tags and skips the NDEF check, so the tag arrives ready for raw IsoDep
        // commands.
        int additions = NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
        nfcAdapter.enableReaderMode(getActivity(), this, additions, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks already submitted still run, but submissions after this point are rejected.
        executor.shutdown();
    }


    @Override
    public void onTagDiscovered(Tag tag) {
        // Called off the main thread by the NFC service; IsoDep.get returns null for tags without
        // IsoDep support, and that null is passed on to the task as it is.
        IsoDep isoDep = IsoDep.get(tag);
        executor.submit(new app.fragments.DispatchTask(this, isoDep, 1));
    }


}
