package app.setup.install;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
        int i = this.mode;
        Fragment fragment;
        switch (i) {
            case 0:
                {
                    fragment = this.fragment;
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Setting ui to install in progress mode", new Object[0]);
                    ((InstallFragment) fragment).nextButton.setEnabled(false);
                    ((InstallFragment) fragment).unattendedRadio.setEnabled(false);
                    ((InstallFragment) fragment).manualRadio.setEnabled(false);
                    ((InstallFragment) fragment).progressBar.setVisibility(View.VISIBLE);
                    ((InstallFragment) fragment).installingText.setVisibility(View.VISIBLE);
                    break;
                }
            default:
                {
                    fragment = this.fragment;
                    Toast.makeText(((InstallFragment) fragment).requireContext(), R.string.unable_to_set_user_passphrase, Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }
}
