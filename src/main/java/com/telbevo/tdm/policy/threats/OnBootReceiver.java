/*
 * Injects its threat manager on each boot broadcast, then starts monitoring only for the
 * professional edition; other editions leave the checks unscheduled.
 */
package com.telbevo.tdm.policy.threats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbevo.tdm.TdmApplication;

import app.di.LicenseTier;
import app.threat.BootReceiverInjector;
import app.threat.ThreatDetectionManager;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Re-arms the threat checks after a boot.
 */
public class OnBootReceiver extends BroadcastReceiver {
    public ThreatDetectionManager threatManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(this);
        // Injection above must come first, since threatManager stays null until inject fills it.
        if (TdmApplication.getInstance().getEdition() == LicenseTier.PROFESSIONAL) {
            threatManager.startMonitoring();
        }
    }
}
