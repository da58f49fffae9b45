/*
 * Shows the password requirements screen and runs a change-PIN flow of chained dialogs started by
 * the change_pin entry. Each dialog's buttons open the next one: current PIN check, new PIN entry
 * with a length rule, confirmation, then saving under it_admin_pin in default shared preferences.
 * The newPin field carries the entered value between dialogs and is cleared at each restart and
 * after saving. Every cancel button only logs and ends the flow.
 */
package com.telbevo.tdm.policy.editor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import app.admin.lock.TitledPreferenceFragment;

import app.logging.AppLog;

import com.telbevo.tdm.R;

import androidx.appcompat.app.ActionBar;

public class PasswordPreferenceFragment extends TitledPreferenceFragment {
    
    /**
     * Holds the candidate PIN between the new-PIN and confirm dialogs; it is emptied at the start
     * of a flow, after a length or match error, and after saving.
     */
    private String newPin = "";
    
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.password_preferences, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();

        AdminPolicyActivity activity = (AdminPolicyActivity) getActivity();
        ActionBar toolbarHost =
                activity.getSupportActionBar();
        if(toolbarHost != null) {
            String title = getString(R.string.password_requirements);
            toolbarHost.setTitle(title);
        }

        Preference preference =
                findPreference("change_pin");


        if(preference != null) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(
                        Preference preference) {


                    // Clearing first keeps a value from an abandoned earlier run from reaching the
                    // confirm step.
                    newPin = "";
                    showEnterCurrentPinDialog();

                    return true;
                }
            });
        }
    }



    /**
     * First step: the typed text is compared with the stored PIN; a match opens the new-PIN
     * dialog, anything else opens the wrong-PIN dialog.
     */
    private void showEnterCurrentPinDialog() {


        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        // The same layout is used for all three entry dialogs; the new-PIN and confirm dialogs
        // only change its instruction text and hint.
        View dialogView = layoutInflater.inflate(R.layout.dialog_current_pin, null);

        builder.setView(dialogView);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            	
                EditText passphrase = dialogView.findViewById(R.id.passphrase);

                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());

                // With no PIN stored this returns null, and equals(null) is false, so every entry
                // goes to the wrong-PIN dialog.
                String pin = sharedPrefs.getString("it_admin_pin", null);

                // The check is exact String equality, so case and surrounding spaces count.
                if(passphrase.getText().toString().equals(pin)) {
                    // PASSED
                    AppLog.logger.debug("Current PIN confirmed.");
                    showEnterNewPinDialog();
                }
                else {
                    // NO PASS...
                    AppLog.logger.debug("Incorrect PIN entered.");
                    showIncorrectCurrentPinDialog();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.logger.debug("User cancelled change PIN process");
            }
        });

        builder.create().show();
    }

    /**
     * Retry opens a fresh current-PIN dialog with an empty field; there is no limit on how many
     * times this can repeat.
     */
    private void showIncorrectCurrentPinDialog() {
        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.wrong_pin);

        builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showEnterCurrentPinDialog();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.logger.debug("User cancelled change PIN process");
            }
        });

        builder.create().show();
    }

    /**
     * Second step: the text is stored in newPin, then its length decides between confirmation and
     * the length error.
     */
    private void showEnterNewPinDialog() {
        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_current_pin, null);
        
        TextView instruction = dialogView.findViewById(R.id.instruction);
        instruction.setText(R.string.supply_new_pin);
        EditText passphrase = dialogView.findViewById(R.id.passphrase);
        passphrase.setHint(R.string.enter_new_pin_hint);
        
        builder.setView(dialogView);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                EditText passphrase = dialogView.findViewById(R.id.passphrase);

                newPin = passphrase.getText().toString();

                // The minimum is 8 characters: "1234567" (7) goes to the error, "12345678" goes on
                // to confirm.
                if(newPin.length() >= 8) {
                    showConfirmNewPinDialog();
                }
                else {
                    // FAIL...
                    showPinLengthNotSufficientError();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.logger.debug("User cancelled change PIN process");
            }
        });

        builder.create().show();
    }

    private void showPinLengthNotSufficientError() {
        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        // The 8 passed here as the format argument must match the length check in
        // showEnterNewPinDialog, or the message will show a different number than the rule
        // enforces.
        String errMsg = getResources().getString(R.string.pin_length_insufficient,
                8);
        builder.setMessage(errMsg);
        
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing before reopening means the short value can never be confirmed.
                newPin = "";
                showEnterNewPinDialog();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.logger.debug("User cancelled change PIN process");
            }
        });

        builder.create().show();
    }

    /**
     * Third step: the typed text must equal newPin; only then is the PIN saved and success shown,
     * otherwise the flow goes back to new-PIN entry.
     */
    private void showConfirmNewPinDialog() {
        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_current_pin, null);
        
        TextView instruction = dialogView.findViewById(R.id.instruction);
        instruction.setText(R.string.confirm_new_pin);
        EditText passphrase = dialogView.findViewById(R.id.passphrase);
        passphrase.setHint(R.string.enter_new_pin_hint);
        
        builder.setView(dialogView);
        
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // passphrase is the local captured when the dialog was built, so this reads the
                // field of this confirm dialog.
                if(newPin.equals(passphrase.getText().toString())) {
                   // Saving happens before the success dialog, and savePin clears newPin
                   // afterwards.
                   savePin();
                   showPinChangedDialog();
                }
                else {
                    showPinsDontMatchDialog();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.logger.debug("User cancelled change PIN process");
            }
        });

        builder.create().show();
    }

    private void showPinsDontMatchDialog() {
        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.pins_dont_match);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A mismatch throws away the first entry, so the user types both the new PIN and
                // its confirmation again.
                newPin = "";
                showEnterNewPinDialog();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLog.logger.debug("User cancelled change PIN process");
            }
        });

        builder.create().show();
    }

    private void showPinChangedDialog() {
        final AlertDialog.Builder
                builder = new AlertDialog.Builder(getActivity());

        builder.setPositiveButton(R.string.ok, null);

        builder.setMessage(R.string.pin_successfully_changed);
        builder.create().show();
    }
    
    /**
     * Writes newPin under the key that showEnterCurrentPinDialog reads, then clears the field.
     */
    private void savePin() {
        Context ctx =
                getContext();
        
        // If the fragment is detached, nothing is written, but newPin is still cleared.
        if(ctx != null) {
            SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(ctx);
            // apply writes to disk in the background; the new value is visible to later reads in
            // this process at once.
            appPrefs.edit().putString("it_admin_pin", newPin).apply();
        }

        newPin = "";
    }
}
