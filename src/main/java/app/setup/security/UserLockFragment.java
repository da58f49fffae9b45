/*
 * Wizard step where the user's device PIN or passphrase is typed twice and applied through
 * CredentialManager. It uses the same two-phase flow as the admin step but with no length check. A
 * requirements text is chosen from the password_complexity preference. A matching entry goes to
 * saveCredential, whose exceptions either post a task or show a not-compliant dialog. On success
 * it clears the entry, enables the keyguard and advances the wizard.
 */
package app.setup.security;

import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;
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

import app.credentials.CredentialManager;

public class UserLockFragment extends SetupStep {

    public String savedPin;
    public Button nextButton;
    public EditText passwordField;
    public boolean firstEntry = true;
    public boolean usePin = true;
    public TextView switchKeyboardView;
    /**
     * Saves the credential, and supplies the device policy manager and admin component used to
     * enable the keyguard.
     */
    public final CredentialManager credentials;
    public static final int placeholderId = 0;

    /**
     * Codes 1 and 2 route Enter and the mode toggle to this fragment.
     */
    public final View.OnKeyListener keyListener = new KeyEnterListener(this, 1);
    public final View.OnClickListener clickListener = new NextButtonClickListener(this, 2);
    public UserLockFragment(SetupHost host, CredentialManager credentials) {
        super(host);
        this.credentials = credentials;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_lock, container, false);
        nextButton = view.findViewById(R.id.next_button);
        passwordField = view.findViewById(R.id.password);
        passwordField.setOnKeyListener(keyListener);
        switchKeyboardView = view.findViewById(R.id.switch_keyboard);
        switchKeyboardView.setOnClickListener(clickListener);
        TextView requirementsView = view.findViewById(R.id.requirements);
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Stored as a string with "0" as the default, and parseInt throws NumberFormatException on
        // text that is not a number. The value is compared with the DevicePolicyManager complexity
        // constants, so "65536" shows the low text. Any value matching none of the cases,
        // including the high constant, shows the high text.
        String pwComplexity = prefs.getString("password_complexity", "0");
        int id = R.string.password_complexity_high;
        switch (Integer.parseInt(pwComplexity)) {
            case DevicePolicyManager.PASSWORD_COMPLEXITY_NONE:
                id = R.string.password_complexity_none;
                break;
            case DevicePolicyManager.PASSWORD_COMPLEXITY_LOW:
                id = R.string.password_complexity_low;
                break;
            case DevicePolicyManager.PASSWORD_COMPLEXITY_MEDIUM:
                id = R.string.password_complexity_medium;
                break;
        }
        requirementsView.setText(id);
        if (nextButton != null) {
            // Unlike the admin step, the next button calls submit directly.
            nextButton.setOnClickListener(v -> submit());
        }
        reset();
        switchToPin();
        return view;
    }

    /**
     * Same first-entry reset as the admin step. The null checks allow a call before the view
     * exists.
     */
    public final void reset() {
        firstEntry = true;
        savedPin = "";
        if (passwordField != null) {
            passwordField.setText("");
            if (usePin) {
                passwordField.setHint(R.string.new_pin);
            } else {
                passwordField.setHint(R.string.new_passphrase);
            }
            passwordField.requestFocus();
            // Schedules a further task 200 ms after the focus request.
            passwordField.postDelayed(new androidx.activity.SetupUiTask(this, 5), 200L);
        }
        if (nextButton != null) {
            nextButton.setText(R.string.next);
        }
    }

    public final void switchToPin() {
        usePin = true;
        switchKeyboardView.setText(R.string.switch_to_password);
        passwordField.setHint(R.string.new_pin);
        passwordField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        passwordField.requestFocus();
    }

    public final void submit() {
        if (firstEntry) {
            // No length check is made, so even an empty entry moves to confirmation. A matching
            // entry can be rejected only by saveCredential's NonCompliantException.
            savedPin = passwordField.getText().toString();
            firstEntry = false;
            if (passwordField != null) {
                passwordField.setText("");
                if (usePin) {
                    passwordField.setHint(R.string.re_enter_pin);
                } else {
                    passwordField.setHint(R.string.re_enter_passphrase);
                }
                passwordField.requestFocus();
                passwordField.postDelayed(new ClearEventsAndSetupTask(this, 6), 200L);
            }
            if (nextButton != null) {
                nextButton.setText(R.string.finish);
            }
        } else {
            String confirmedPin = passwordField.getText().toString();
            // A mismatch keeps the confirmation phase: firstEntry stays false and savedPin is
            // kept. OK only closes the dialog, and Cancel calls reset to start over.
            if (!confirmedPin.equals(savedPin)) {
                androidx.appcompat.app.AlertDialog.Builder dlgBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                dlgBuilder.setMessage(R.string.pins_dont_match);
                dlgBuilder.setPositiveButton(R.string.ok, this::noop);
                dlgBuilder.setNegativeButton(R.string.cancel, (d,w) -> reset());
                dlgBuilder.create().show();
            } else {
                try {
                    credentials.saveCredential(savedPin, false);
                } catch (CredentialManager.ResetRequiredException ignored) {
                    requireActivity().runOnUiThread(new androidx.activity.WipeAndSetupTask(this, 6));
                } catch (CredentialManager.NonCompliantException ex) {
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                    String msg = getResources().getString(R.string.pw_not_compliant);
                    dialogBuilder.setMessage(msg);
                    dialogBuilder.setPositiveButton(R.string.ok, (a, b) -> {});
                    dialogBuilder.create().show();
                    // A non-compliant entry returns here, so the step stays in confirmation with
                    // savedPin intact for another try.
                    return;
                }
                // hide keyboard
                InputMethodManager imm = requireContext().getSystemService(InputMethodManager.class);
                imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
                // clear any credentials and focus
                passwordField.setText("");
                savedPin = "";
                passwordField.clearFocus();
                // now allow keyguard (lock screen) to be set
                credentials.devicePolicyManager.setKeyguardDisabled(credentials.adminComponent, false);
                // Go to the next step in the wizard
                ((SetupWizard)host).nextStep();
            }
        }
    }

    /**
     * OK handler for the mismatch dialog; the dialog closes itself.
     */
    private void noop(DialogInterface dialog, int which) {
        // does nothing
    }
}
