/*
 * Routes a click to one of two setup steps, chosen by the action code given at construction. Code
 * 0 submits the admin lock entry. Any other code finishes the completion step: on the professional
 * edition it first starts threat monitoring and runs checks, then it advances the wizard.
 */
package app.setup.security;

import android.view.View;

import app.di.LicenseTier;
import com.google.android.material.datepicker.SetupStep;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.setupwizard.SetupWizard;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(SetupStep step, int action) {
        this.action = action;
        this.target = step;
    }

    @Override
    public final void onClick(View it) {
        // The stored target must match the code, because the cast throws ClassCastException
        // otherwise. Code 0 expects an AdminLockFragment, and any other code expects a
        // SetupCompleteFragment.
        switch (action) {
            case 0:
                ((AdminLockFragment)this.target).submit();
                break;
            default:
                SetupCompleteFragment setupCompleteFragment = (SetupCompleteFragment)this.target;
                if (TdmApplication.getInstance().getEdition() == LicenseTier.PROFESSIONAL) {
                    setupCompleteFragment.threatDetectionManager.startMonitoring();
                    setupCompleteFragment.threatDetectionManager.runChecks();
                }
                ((SetupWizard)setupCompleteFragment.host).nextStep();
                break;
        }
    }
}
