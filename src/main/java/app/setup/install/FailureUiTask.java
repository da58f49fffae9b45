package app.setup.install;

import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
        int i = this.mode;
        Fragment fragment;
        switch (i) {
            case 0:
                {
                    fragment = this.fragment;
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Resetting progress text", new Object[0]);
                    TextView textView = (TextView) fragment.requireActivity().findViewById(R.id.installing);
                    if (textView != null) {
                        textView.setText(R.string.blank);
                    }
                    ((InstallFragment) fragment).resetToOptions();
                    Toast.makeText(fragment.requireContext(), ((InstallFragment) fragment).getString(R.string.failures), Toast.LENGTH_LONG).show();
                    break;
                }
            default:
                {
                    fragment = this.fragment;
                    Toast.makeText(((InstallFragment) fragment).requireContext(), R.string.password_previously_set, Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }
}
