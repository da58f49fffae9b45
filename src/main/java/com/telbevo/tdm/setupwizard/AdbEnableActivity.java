package com.telbevo.tdm.setupwizard;

import android.app.admin.DevicePolicyManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;

public class AdbEnableActivity extends AppCompatActivity {
    /**
     * Replaces the multiplier array with six values, stepping down by 0.01 from 1.05 to 1.0.
     */
    public final MarkwonPlugin autoSizeConfig = new AbstractMarkwonPlugin() {
        @Override
        public void configureTheme(MarkwonTheme.Builder options) {
            // Custom size multipliers
            options.headingTextSizeMultipliers(new float[] {1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1.0f});
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adb_enable);

        Markwon.Builder builder = Markwon.builderNoCore(this);
        builder.usePlugin(CorePlugin.create());
        builder.usePlugin(autoSizeConfig);

        builder.build().setMarkdown(findViewById(R.id.instruction), getString(R.string.install_via_adb_instruction));

        Button nextStep = findViewById(R.id.next_button);
        if (nextStep != null) {
            nextStep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Device Owner status is checked again on each tap. Until this package is
                    // device owner, the tap only shows a toast and setup does not start.
                    DevicePolicyManager dpm = getSystemService(DevicePolicyManager.class);
                    if(!dpm.isDeviceOwnerApp("com.telbevo.tdm")) {
                        Toast.makeText(AdbEnableActivity.this, R.string.not_yet_dpc, Toast.LENGTH_LONG).show();
                    } else {
                        DeviceAdminReceiver.lockDownAndStartSetup(getApplicationContext());
                    }
                }
            });
        }

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onResume() {
        // The onResume check lets setup start without a tap when ownership was granted while this
        // screen was in the background.
        super.onResume();
        // Check if the device happens to already have been given Device Owner
        // If so, we can move to the next step
        DevicePolicyManager dpm = getSystemService(DevicePolicyManager.class);
        if (dpm.isDeviceOwnerApp("com.telbevo.tdm")) {
            DeviceAdminReceiver.lockDownAndStartSetup(getApplicationContext());
        }
    }
}
