/*
 * UI-thread task posted by onOverallProgress that shows install progress in the text and on the
 * bar. It finds both views through the activity and skips either one if it is not found.
 */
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
        Objects.requireNonNull(fragment);
        AppLog.logger.debug("Updating UI to reflect overall progress");
        TextView textView = fragment.requireActivity().findViewById(R.id.installing);
        if (textView != null) {
            // current counts finished sets, so the text is formatted with current + 1. With
            // current 2 and total 5, it gets 3 and 5. When current equals total, including 0 of 0,
            // the completion text is shown instead.
            if (current != total) {
                AppLog.logger.debug("Not yet complete");
                textView.setText(fragment.requireContext().getString(R.string.installing, current + 1, total));
            } else {
                AppLog.logger.debug("Install complete");
                textView.setText(R.string.installs_complete);
            }
        }
        LinearProgressIndicator linearProgressIndicator = fragment.requireActivity().findViewById(R.id.progressBar);
        if (linearProgressIndicator != null) {
            // Max is set before progress so the value is measured against this run's total; 2 of 5
            // fills 40%.
            linearProgressIndicator.setMax(total);
            linearProgressIndicator.setProgress(current);
        }
    }


    public OverallProgressUiTask(InstallFragment fragment, int current, int total) {
        this.fragment = fragment;
        this.current = current;
        this.total = total;
    }
}
