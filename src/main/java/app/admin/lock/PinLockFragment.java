/*
 * Full-screen PIN prompt that hides the action bar while shown, checks entries against the stored
 * admin PIN and pops itself off the back stack on success. onViewCreated loads the preferences.
 * onResume binds the views from the activity, picks a numeric or text keyboard and attaches the
 * key listener. The listener counts failures, warns, and calls wipeData once the configured limit
 * is reached. prefs must be set in onViewCreated before any key event, because the listener reads
 * it.
 */
package app.admin.lock;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.telbevo.tdm.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinLockFragment extends Fragment {
    /**
     * Matches an optional minus sign, digits and an optional decimal part, e.g. "1234" or "-1.5";
     * it is used only to choose the keyboard type.
     */
    public static final Pattern NUMERIC_PIN_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * Shared with the rest of the process through the singleton; unlock clears its flag.
     */
    public final LockState lockState = LockState.getInstance();
    public SharedPreferences prefs;

    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        // Failure path: clears the entry, raises the stored counter and shows either the
        // remaining-attempts message or a plain error, then vibrates. With a limit of 5 and 3
        // stored failures, the count becomes 4 and 1 attempt is left. With 4 stored, the wipe is
        // called before the counter is saved.
        public final void handleFailedAttempt() {
            int failedAttempts = prefs.getInt("failed_attempts", 0);
            pinEntryView.setText("");
            // The limit is kept as a string preference and parsed here; a non-numeric value makes
            // parseInt throw.
            final int maxFailedAttempts = Integer.parseInt(prefs.getString(
                    "admin_password_max_failed_attempts", String.valueOf(5)));
            // A limit of zero or less skips counting, the wipe and the message; only the error
            // view is shown and the device vibrates.
            if (maxFailedAttempts > 0) {
                if (failedAttempts + 1 >= maxFailedAttempts) {
                    ((DevicePolicyManager)getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE)).wipeData(3);
                }
                prefs.edit().putInt("failed_attempts", failedAttempts + 1).apply();
                final int attemptsLeft = maxFailedAttempts - (failedAttempts + 1);
                if (prefs.getBoolean("warn_wipe_risk", true)) {
                    wrongPinView.setText(getResources().getQuantityString(
                            R.plurals.attemptsRemainingBeforeWipe, attemptsLeft, attemptsLeft));
                } else {
                    wrongPinView.setText(R.string.incorrect_pin);
                }
            }
            wrongPinView.setVisibility(View.VISIBLE);
            final Vibrator vibrator = getActivity().getSystemService(Vibrator.class);
            if (vibrator != null) {
                // A 250 ms one-shot buzz; API 26 and up need a VibrationEffect, while older
                // releases take the plain duration.
                final long clickLength = 250L;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(clickLength, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(clickLength);
                }
            }
        }
        // Success path: resets the failure counter so the next lock starts fresh, then pops every
        // back stack entry down to and including the one named "lock".
        public final void unlock() {
            prefs.edit().putInt("failed_attempts", 0).apply();
            wrongPinView.setVisibility(View.INVISIBLE);
            lockState.lockEnabled.set(false);
            final FragmentManager manager = getFragmentManager();
            // getFragmentManager returns null when the fragment is detached, and the pop is
            // skipped then.
            if (manager != null) manager.popBackStackImmediate("lock", FragmentManager.POP_BACK_STACK_INCLUSIVE);

        }
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            final boolean autoSubmit = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean("password_submit", false);
            final String correctAdminPin = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString("it_admin_pin", null);
            // A null stored PIN skips auto-submit entirely, since there is no length to compare.
            if (autoSubmit && correctAdminPin != null && pinEntryView.getText().toString().length() == correctAdminPin.length()) {
                if (!pinEntryView.getText().toString().equals(correctAdminPin)) {
                    handleFailedAttempt();
                    return true;
                } else {
                    unlock();
                }
            }
            // Only ACTION_UP is handled, so one Enter press is checked once, not on both down and
            // up. With no stored PIN, equals(null) is false, so each Enter counts as a failure.
            if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (!pinEntryView.getText().toString().equals(correctAdminPin)) {
                    handleFailedAttempt();
                    return true;
                } else {
                    unlock();
                }
            }
            return false;
        }
    };

    /**
     * Bound in onResume from the activity's view tree, not the fragment root; it stays null until
     * then.
     */
    public EditText pinEntryView = null;
    public TextView wrongPinView = null;

    /**
     * Returns null when the host is not an AppCompatActivity, so callers must check.
     */
    public final ActionBar getSupportActionBar() {
        return getActivity() instanceof AppCompatActivity ?
                ((AppCompatActivity)getActivity()).getSupportActionBar() : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shows the action bar again after onResume hid it.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        if (pinEntryView != null) {
            pinEntryView.setOnClickListener(null);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lock, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        final Activity activity = getActivity();
        if (activity != null) {
            pinEntryView = activity.findViewById(R.id.pinEntry);
            wrongPinView = activity.findViewById(R.id.pinWrong);
        }
        if (pinEntryView != null) {
            // Defaults to "000000" here only for choosing the input type; onKey reads the same key
            // with a null default.
            final String correctAdminPin = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString("it_admin_pin", "000000");
            final Matcher matcher = NUMERIC_PIN_PATTERN.matcher(correctAdminPin);
            // Numeric-looking PINs get a masked number pad; anything else gets a masked text
            // keyboard.
            if (matcher.matches()) {
                pinEntryView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else {
                pinEntryView.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            pinEntryView.setOnKeyListener(keyListener);
            // Schedules the task on the view's handler 200 ms later, with this fragment and 6 as
            // its arguments.
            pinEntryView.postDelayed(new androidx.appcompat.widget.PinLockAndSetupTask(this, 6), 200L);
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Loaded here so the key listener can use it; requireContext throws if the fragment is not
        // attached.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
    }
}
