/*
 * Runs SIM checks in response to boot-completed and SIM state broadcasts, off the broadcast
 * thread. A boot broadcast also registers a runtime receiver for SIM state changes on the
 * application context. Later SIM changes then arrive in onReceive as well.
 */
package com.telbevo.tdm.applets.wipe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.logging.AppLog;

import app.wipe.SimChangeChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registers an intent receiver for SIM state changes and handles boot and SIM change events on a
 * background executor.
 */
public class SimChangedReceiver extends BroadcastReceiver {
  /**
   * A single thread means submitted checks run one at a time, in submission order.
   */
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static void registerSimListener(Context context) {
    AppLog.logger.info("Registering for SIM changes");
    IntentFilter intentFilter = new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
    context.getApplicationContext().registerReceiver(new SimChangedReceiver(), intentFilter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    AppLog.logger.info("Intent received: %s", intent.getAction());
    switch (intent.getAction()) {
      case Intent.ACTION_BOOT_COMPLETED:
      case Intent.ACTION_LOCKED_BOOT_COMPLETED:
        registerSimListener(context);
        // A check also runs at boot itself, not only on later SIM state changes.
        executor.submit(() -> SimChangeChecker.checkSim(context));
        break;
      case "android.intent.action.SIM_STATE_CHANGED":
        executor.submit(() -> SimChangeChecker.checkSim(context));
        break;
      default:
        AppLog.logger.info("Unexpected intent received: %s", intent.getAction());
        break;
    }
  }
}
