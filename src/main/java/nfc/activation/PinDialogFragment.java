/*
 * Builds the passphrase prompt for ActivationFragment. OK sends the typed text to the fragment's
 * unlock. Cancel closes the dialog and closes and clears the fragment's card connection. The
 * callback must be an ActivationFragment, because both buttons cast it to that class.
 */
package nfc.activation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.logging.AppLog;

import com.telbevo.tdm.R;

import java.io.IOException;

public final class PinDialogFragment extends DialogFragment {
    public final PinCallback callback;

    // Implemented by the fragment that receives the entered passphrase.
    public interface PinCallback {
    }

    /**
     * The context argument is not kept; only the callback is stored.
     */
    public PinDialogFragment(Context context, PinCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog alertDialog;

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog attaches the view itself.
        final View dialogView = inflater.inflate(R.layout.dialog_authentication, null);

        builder.setView(dialogView)
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // If the layout has no passphrase field, unlock is skipped and the dialog
                        // just closes; unlock runs here on the main thread, where click listeners
                        // are called.
                        final TextView messageView = (TextView)dialogView.findViewById(R.id.passphrase);
                        if (messageView!=null)
                            ((ActivationFragment) callback).unlock(messageView.getText().toString());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final ActivationFragment activationFragment = ((ActivationFragment) callback);
                        if(activationFragment.pinDialog!=null)
                            activationFragment.pinDialog.dismissAllowingStateLoss();
                        // Closing the IsoDep ends the card session, and cardReader is then cleared
                        // so that unlock no longer talks to the card; a close failure is only
                        // logged.
                        CardReader controller = ((ActivationFragment) callback).cardReader;
                        if(controller!=null) {
                            try {
                                controller.isoDep.close();
                            } catch (IOException e) {
                                AppLog.logger.error(e, "Unable to close card");
                            }
                            ((ActivationFragment) callback).cardReader = null;
                        }
                        dialog.dismiss();
                    }
                });
        alertDialog = builder.create();

        return alertDialog;
    }
}
