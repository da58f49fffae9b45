package app.setup.install;

import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.setupwizard.SetupWizard;

import java.util.Objects;

import app.logging.AppLog;
import app.devicepolicy.PolicyApplier;
import app.setup.security.SetupHost;

public final class CompleteUiTask implements Runnable {
    public final int mode;
    public final InstallFragment fragment;

    public CompleteUiTask(InstallFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        InstallFragment installFragment;
        Fragment fragment;
        switch (i) {
            case 0:
                {
                    installFragment = this.fragment;
                    Objects.requireNonNull(installFragment);
                    AppLog.logger.debug("Setting ui to options mode", new Object[0]);
                    ((InstallFragment) installFragment).nextButton.setEnabled(true);
                    ((InstallFragment) installFragment).unattendedRadio.setEnabled(true);
                    ((InstallFragment) installFragment).manualRadio.setEnabled(true);
                    ((InstallFragment) installFragment).progressBar.setVisibility(View.GONE);
                    ((InstallFragment) installFragment).installingText.setVisibility(View.GONE);
                    break;
                }
            default:
                {
                    fragment = this.fragment;
                    Objects.requireNonNull(fragment);
                    AppLog.logger.debug("Updating UI to reflect onComplete()", new Object[0]);
                    ProgressBar progressBar = (ProgressBar) ((InstallFragment) fragment).progressBar;
                    if (progressBar != null) {
                        progressBar.setMax(100);
                        ((InstallFragment) fragment).progressBar.setProgress(100);
                    }
                    int i2 = Build.VERSION.SDK_INT;
                    Object[] objArr = new Object[0];
                    if (i2 >= 26) {
                        AppLog.logger.debug("Scheduling file copy task", objArr);
                        ((InstallFragment) fragment).installingText.setText(R.string.copying_files);
                        InstallFragment.executor.submit(new FileCopyTask(((InstallFragment) fragment).requireContext(), ((InstallFragment) fragment).policyFile, ((InstallFragment) fragment).listener));
                    } else {
                        AppLog.logger.debug("Going to final step of wizard", objArr);
                        PolicyApplier policyFileManager = TdmApplication.getInstance().getPolicyFileManager();
                        policyFileManager.applyPolicy(((InstallFragment) fragment).policy);
                        policyFileManager.savePolicy(((InstallFragment) fragment).policy);
                        ((InstallFragment) fragment).closeUsb();
                        ((SetupWizard) ((InstallFragment) fragment).host).skipToLastStep();
                    }
                    break;
                }
        }
    }
}
