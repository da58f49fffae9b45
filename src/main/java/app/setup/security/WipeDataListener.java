/*
 * Dialog button handler that factory-resets the device: it gets the DevicePolicyManager from the
 * wizard and calls wipeData with no extra flags, which needs device admin rights and throws a
 * SecurityException without them.
 */
package app.setup.security;

import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;

import com.telbevo.tdm.setupwizard.SetupWizard;

public class WipeDataListener implements DialogInterface.OnClickListener {

    public final SetupWizard wizard;

    public WipeDataListener(SetupWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DevicePolicyManager devicePolicyManager = wizard.getSystemService(DevicePolicyManager.class);
        devicePolicyManager.wipeData(0);
    }
}
