package app.setup.install;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telbevo.tdm.R;

import java.util.Objects;

import app.logging.AppLog;

public final class OverallProgressUiTask implements Runnable {
    public final InstallFragment fragment;
    public final int current;
    public final int total;

    @Override
    public final void run() {
        InstallFragment installFragment = this.fragment;
        int i = this.current;
        int i2 = this.total;
        Objects.requireNonNull(installFragment);
        AppLog.logger.debug("Updating UI to reflect overall progress", new Object[0]);
        TextView textView = (TextView) installFragment.requireActivity().findViewById(R.id.installing);
        if (textView != null) {
            if (i != i2) {
                AppLog.logger.debug("Not yet complete");
                textView.setText(installFragment.requireContext().getString(R.string.installing, Integer.valueOf(i + 1), Integer.valueOf(i2)));
            } else {
                AppLog.logger.debug("Install complete");
                textView.setText(R.string.installs_complete);
            }
        }
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) installFragment.requireActivity().findViewById(R.id.progressBar);
        if (linearProgressIndicator != null) {
            linearProgressIndicator.setMax(i2);
            linearProgressIndicator.setProgress(i);
        }
    }


    public OverallProgressUiTask(InstallFragment fragment, int current, int total) {
        this.fragment = fragment;
        this.current = current;
        this.total = total;
    }
}
