/*
 * UI-thread task whose behaviour depends on mode. Mode 0 restores the install screen to its
 * option-picking state, and any other mode handles a finished install. It reads and changes the
 * fragment's views and fields, so callers post it with runOnUiThread rather than running it
 * directly.
 */
package app.setup.install;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;


import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.setupwizard.SetupWizard;

import java.util.Objects;

import app.logging.AppLog;
import app.devicepolicy.PolicyApplier;

public final class CompleteUiTask implements Runnable {
    public final int mode;
    public final InstallFragment fragment;

    public CompleteUiTask(InstallFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    // Mode 0 is posted by resetToOptions. It undoes what InProgressUiTask mode 0
                    // locked or showed.
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Setting ui to options mode");
                    fragment.nextButton.setEnabled(true);
                    fragment.unattendedRadio.setEnabled(true);
                    fragment.manualRadio.setEnabled(true);
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.installingText.setVisibility(View.GONE);
                    break;
                }
            // Every mode other than 0 lands here; onComplete passes 1.
            default:
                {
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Updating UI to reflect onComplete()");
                    ProgressBar progressBar = fragment.progressBar;
                    // The bar is filled completely even if progress reports stopped short of the
                    // total.
                    if (progressBar != null) {
                        progressBar.setMax(100);
                        fragment.progressBar.setProgress(100);
                    }
                    // On API 26 and later, the remaining files are copied first on the shared
                    // single-thread executor, and FileCopyTask reports back through the fragment's
                    // listener. Older versions apply and save the policy right away and jump to
                    // the wizard's last step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AppLog.logger.debug("Scheduling file copy task");
                        fragment.installingText.setText(R.string.copying_files);
                        InstallFragment.executor.submit(new FileCopyTask(fragment.requireContext(), fragment.policyFile, fragment.listener));
                    } else {
                        AppLog.logger.debug("Going to final step of wizard");
                        PolicyApplier policyApplier = TdmApplication.getInstance().getPolicyFileManager();
                        policyApplier.applyPolicy(fragment.policy);
                        policyApplier.savePolicy(fragment.policy);
                        // closeUsb clears usbComm, policyFile and usbDevice, so nothing after this
                        // line may read those fields.
                        fragment.closeUsb();
                        ((SetupWizard) fragment.host).skipToLastStep();
                    }
                    break;
                }
        }
    }
}
