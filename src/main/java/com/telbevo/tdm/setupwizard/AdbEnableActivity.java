package com.telbevo.tdm.setupwizard;

import android.app.admin.DevicePolicyManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import b6.c_2;
import b6.f_2;

import c6.p_2;
import c6.r_2;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;

import f.e;

public class AdbEnableActivity extends e {
    /**
     * Replaces the multiplier array with six values, stepping down by 0.01 from 1.05 to 1.0.
     */
    public final f_2 autoSizeConfig = new b6.a_2() {
        @Override
        public void f(r_2.a_2 options) {
            // Custom size multipliers
            options.f = new float[] {1.05f, 1.04f, 1.03f, 1.02f, 1.01f, 1.0f};
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adb_enable);

        c_2 autoSize = new c_2(this);
        autoSize.b.add(new p_2());
        autoSize.b.add(autoSizeConfig);

        autoSize.a().a((TextView) findViewById(R.id.instruction), getString(R.string.install_via_adb_instruction));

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

        f.a_2 t = z();
        if(t != null) {
            t.c();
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
