/*
 * Dialog button handler for staying in the setup wizard: it logs the choice at debug level and
 * otherwise leaves everything unchanged.
 */
package app.setup.security;

import android.content.DialogInterface;

import app.logging.AppLog;

import com.telbevo.tdm.setupwizard.SetupWizard;

public class StayInWizardListener implements DialogInterface.OnClickListener {

    public StayInWizardListener(SetupWizard wizard) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLog.logger.debug("User elected to stay in Setup Wizard");
    }
}
