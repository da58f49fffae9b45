package app.setup.security;

import android.app.Activity;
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
                int completed = progress;
                int totalDownloads = total;
                Object[] noArgs = new Object[0];
                AppLog.Logger logger = AppLog.logger;
                logger.info("Updating UI to reflect overall progress", noArgs);
                Activity activity = fragment.requireActivity();
                TextView installingView = (TextView)activity.findViewById(R.id.installing);
                if (installingView != null) {
                    if (completed != totalDownloads) {
                        logger.info("Not yet complete");
                        installingView.setText(fragment.requireContext().getString(R.string.installing, completed + 1, totalDownloads));
                    } else {
                        logger.info("Install complete");
                        installingView.setText(R.string.installs_complete);
                    }
                }

                Activity progressActivity = fragment.requireActivity();
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator)progressActivity.findViewById(R.id.progressBar);
                if (progressIndicator != null) {
                    progressIndicator.setMax(totalDownloads);
                    progressIndicator.setProgress(completed);
                    return;
                }
                break;
            default:
                UnattendedProgressCallback unattendedProgressCallback = (UnattendedProgressCallback)(this.target);
                Object[] transferArgs = new Object[]{progress, total};
                AppLog.logger.info("Transferred %d of %d", transferArgs);
                unattendedProgressCallback.fragment.progressBar.setMax(total);
                unattendedProgressCallback.fragment.progressBar.setProgress(progress);
                break;
        }
    }
}
