/*
 * UI-thread task. Mode 0 locks the install screen while an install runs: it disables the next
 * button and both radio choices and shows the progress bar and text, which is the reverse of
 * CompleteUiTask mode 0. Any other mode only shows a toast that the user passphrase could not be
 * set.
 */
package app.setup.install;

import android.view.View;
import android.widget.Toast;


import com.telbevo.tdm.R;

import java.util.Objects;

import app.logging.AppLog;

public final class InProgressUiTask implements Runnable {
    public final int mode;
    public final InstallFragment fragment;

    public InProgressUiTask(InstallFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Setting ui to install in progress mode");
                    fragment.nextButton.setEnabled(false);
                    fragment.unattendedRadio.setEnabled(false);
                    fragment.manualRadio.setEnabled(false);
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    fragment.installingText.setVisibility(View.VISIBLE);
                    break;
                }
            default:
                {
                    Toast.makeText(fragment.requireContext(), R.string.unable_to_set_user_passphrase, Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }
}
