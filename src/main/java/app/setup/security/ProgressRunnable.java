/*
 * Runnable that carries a progress count and a total to the UI. Code 0 updates the installing text
 * and progress bar of an AppInstallFragment. Any other code updates the progress bar of the
 * fragment held by an InstallFragment UnattendedProgressCallback. The values are fixed at
 * construction, so each instance shows one snapshot.
 */
package app.setup.security;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telbevo.tdm.R;

import app.setup.install.InstallFragment.UnattendedProgressCallback;
import app.logging.AppLog;

public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int progress;
    public final int total;
    public final int action;

    public ProgressRunnable(Object target, int progress, int total, int action) {
        this.action = action;
        this.target = target;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AppInstallFragment fragment = ((AppInstallFragment)this.target);
                AppLog.logger.info("Updating UI to reflect overall progress");
                TextView installingView = fragment.requireActivity().findViewById(R.id.installing);
                if (installingView != null) {
                    // progress counts finished items, so the text names the one now being
                    // installed. For example, progress 2 with total 5 shows item 3 of 5. When
                    // progress equals total, the completion text is shown instead.
                    if (progress != total) {
                        AppLog.logger.info("Not yet complete");
                        installingView.setText(fragment.requireContext().getString(R.string.installing, progress + 1, total));
                    } else {
                        AppLog.logger.info("Install complete");
                        installingView.setText(R.string.installs_complete);
                    }
                }

                // Both views are looked up through the activity and may be absent, and each is
                // updated only if found.
                LinearProgressIndicator progressIndicator = fragment.requireActivity().findViewById(R.id.progressBar);
                if (progressIndicator != null) {
                    // setMax comes before setProgress so the value is measured against the new
                    // total.
                    progressIndicator.setMax(total);
                    progressIndicator.setProgress(progress);
                    return;
                }
                break;
            default:
                // This path has no null checks, so the callback's fragment and its progressBar
                // must already exist.
                UnattendedProgressCallback unattendedProgressCallback = (UnattendedProgressCallback)(this.target);
                AppLog.logger.info("Transferred %d of %d", progress, total);
                unattendedProgressCallback.fragment.progressBar.setMax(total);
                unattendedProgressCallback.fragment.progressBar.setProgress(progress);
                break;
        }
    }
}
