package com.telbevo.tdm.setupwizard;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Answers the provisioning mode request, asking for a fully managed device.
 */
public class ProvisionModeActivity extends AppCompatActivity {

    @Override
    public void onResume() {
        super.onResume();
        // Because the answer is sent from onResume, the result is returned and the activity
        // finishes as soon as it is shown.
        Intent result = new Intent();
        // Below Q no mode extra is added, so the result is RESULT_OK with no extras.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result.putExtra(DevicePolicyManager.EXTRA_PROVISIONING_MODE,
                    DevicePolicyManager.PROVISIONING_MODE_FULLY_MANAGED_DEVICE);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
