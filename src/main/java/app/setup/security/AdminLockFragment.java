/*
 * Wizard step where the admin PIN or passphrase is typed twice and stored. onCreateView wires
 * Enter, the PIN/passphrase toggle and the next button, then calls reset and switchToPin. submit
 * runs a two-phase flow held in firstEntry and savedPin. The first pass rejects entries shorter
 * than 8 characters; the second compares against the first. A match is written to the default
 * shared preferences before the wizard advances.
 */
package app.setup.security;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ClearEventsAndSetupTask;

import com.google.android.material.datepicker.SetupStep;
import com.telbevo.tdm.R;
import com.telbevo.tdm.setupwizard.SetupWizard;

public class AdminLockFragment extends SetupStep {

    /**
     * The first entry, kept between the two submit passes. It is emptied by reset and after a
     * mismatch.
     */
    public String savedPin;
    public Button nextButton;
    public EditText pinField;
    /**
     * True while waiting for the first entry and false while waiting for the confirmation.
     * KeyEnterListener reads it before calling submit.
     */
    public boolean firstEntry = true;
    /**
     * Chooses numeric PIN entry or text passphrase entry. NextButtonClickListener code 0 flips it,
     * and switchToPin sets it back to true.
     */
    public boolean usePin = true;
    public TextView switchKeyboardView;
    public static final int placeholderId = 0;
    /**
     * Code 0 of both listeners targets this fragment: Enter calls submit, and the toggle view
     * switches between PIN and passphrase.
     */
    public final View.OnKeyListener keyListener = new KeyEnterListener(this, 0);
    public final View.OnClickListener clickListener = new NextButtonClickListener(this, 0);

    public AdminLockFragment(SetupHost host) {
        super(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_lock, container, false);
        nextButton = view.findViewById(R.id.next_button);
        pinField = view.findViewById(R.id.password);
        pinField.setOnKeyListener(keyListener);
        switchKeyboardView = view.findViewById(R.id.switch_keyboard);
        switchKeyboardView.setOnClickListener(clickListener);
        if (nextButton != null) {
            // The next button submits through ActionClickListener code 0, while the
            // switch_keyboard view above only toggles the entry mode.
            nextButton.setOnClickListener(new ActionClickListener(this, 0));
        }
        // reset sets the hint from the current mode, and switchToPin then forces PIN mode, so
        // every newly created view starts in PIN mode.
        reset();
        switchToPin();
        return view;
    }

    /**
     * Returns to the first-entry phase. It clears the saved entry and the field, sets the "new"
     * hint for the current mode and labels the button Next. The null checks let it run before the
     * view exists.
     */
    public final void reset() {
        firstEntry = true;
        savedPin = "";
        if (pinField != null) {
            pinField.setText("");
            if (usePin) {
                pinField.setHint(R.string.new_pin);
            } else {
                pinField.setHint(R.string.new_passphrase);
            }
            pinField.requestFocus();
            // Schedules a further task 200 ms after the focus request.
            pinField.postDelayed(new androidx.activity.WipeAndSetupTask(this, 4), 200L);
        }
        if (nextButton != null) {
            nextButton.setText(R.string.next);
        }
    }

    public final void switchToPin() {
        usePin = true;
        // Has no null checks, so it must run after onCreateView has assigned switchKeyboardView
        // and pinField.
        switchKeyboardView.setText(R.string.switch_to_password);
        pinField.setHint(R.string.new_pin);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinField.requestFocus();
    }

    public final void submit() {
        if (firstEntry) {
            savedPin = pinField.getText().toString();
            // Example: "1234" (4 characters) shows the length dialog and keeps firstEntry true,
            // and its OK button calls reset through ResetPinListener. "12345678" moves on to
            // confirmation. The 8 is also passed as the message's format argument.
            if (savedPin.length() < 8) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                String msg = getResources().getString(R.string.pin_length_insufficient, 8);
                builder.setMessage(msg);
                builder.setPositiveButton(R.string.ok, new ResetPinListener(this));
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                // The entry is long enough, so the step moves to the confirmation phase: the field
                // is cleared and re-labelled, and the button reads Finish.
                firstEntry = false;
                if (pinField != null) {
                    pinField.setText("");
                    if (usePin) {
                        pinField.setHint(R.string.re_enter_pin);
                    } else {
                        pinField.setHint(R.string.re_enter_passphrase);
                    }
                    pinField.requestFocus();
                    pinField.postDelayed(new ClearEventsAndSetupTask(this, 4), 200L);
                }
                if (nextButton != null) {
                    nextButton.setText(R.string.finish);
                }
            } 
        } else {
            String confirmedPin = pinField.getText().toString();
            // On a mismatch the dialog is shown and reset runs at once, so both dialog buttons
            // only close the dialog or log. The next submit starts again from the first entry.
            if (!confirmedPin.equals(savedPin)) {
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                dialogBuilder.setMessage(R.string.pins_dont_match);
                dialogBuilder.setPositiveButton(R.string.ok, new NoOpDialogListener(this));
                dialogBuilder.setNegativeButton(R.string.cancel, new PinCancelListener(this));
                dialogBuilder.create().show();
                reset();
                savedPin = "";
            } else {
                SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
                // apply writes in the background. The stored value is the confirmed entry, under
                // it_admin_pin.
                prefs.edit()
                        .putString("it_admin_pin", savedPin)
                        .apply();
                // The user_pin_set flag in the setup_wizard preferences decides whether the soft
                // keyboard is hidden before advancing. When the flag is false the keyboard is left
                // as it is.
                boolean userPw = ((SetupWizard) host).getSharedPreferences("setup_wizard",
                        Context.MODE_PRIVATE).getBoolean("user_pin_set", false);
                if (userPw) {
                    Activity activity = getActivity();
                    InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
                    imm.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
                }
                ((SetupWizard) host).nextStep();
            }
        }
    }
}
