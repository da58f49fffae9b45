/*
 * UI-thread task that reports install trouble. Mode 0, posted by onFailure, blanks the progress
 * text, returns the screen to its options and shows a failure toast. Any other mode, posted from
 * applyPassphrase when a reset is required, only shows a toast that a password was already set.
 */
package app.setup.install;

import android.widget.TextView;
import android.widget.Toast;


import com.telbevo.tdm.R;

import java.util.Objects;

import app.logging.AppLog;

public final class FailureUiTask implements Runnable {
    public final int mode;
    public final InstallFragment fragment;

    public FailureUiTask(InstallFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Resetting progress text");
                    // The view is looked up through the activity and skipped if it is absent.
                    TextView textView = fragment.requireActivity().findViewById(R.id.installing);
                    if (textView != null) {
                        textView.setText(R.string.blank);
                    }
                    // This does not change views here; it posts CompleteUiTask mode 0.
                    fragment.resetToOptions();
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.failures), Toast.LENGTH_LONG).show();
                    break;
                }
            default:
                {
                    Toast.makeText(fragment.requireContext(), R.string.password_previously_set, Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }
}
