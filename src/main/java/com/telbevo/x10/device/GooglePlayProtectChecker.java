/*
 * Worker that reads the global setting package_verifier_user_consent and reports a threat through
 * ThreatDetector.instance when the setting is absent. Each run checks first and then enqueues a
 * new one-time request. That request runs again only after the setting's content URI changes, so
 * the checker re-arms itself indefinitely.
 */
package com.telbevo.x10.device;

import android.content.Context;
import android.provider.Settings;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import app.threats.ThreatDetector;

import com.telbevo.tdm.R;

public class GooglePlayProtectChecker extends Worker {
  public GooglePlayProtectChecker(Context appContext, WorkerParameters params) {
    super(appContext, params);
  }

  @Override
  public ListenableWorker.Result doWork() {
    Context context = getApplicationContext();
    GooglePlayProtectChecker.warnIfPlayProtectDisabled(context);
    // The request is one-time, so without this call no later change to the setting would be
    // checked.
    GooglePlayProtectChecker.scheduleGooglePlayProtectCheck(context);
    return ListenableWorker.Result.success();
  }

  /**
   * Warn if the Play Protect consent setting has not been set
   */
  public static void warnIfPlayProtectDisabled(Context context) {
    // -1 comes back only when the setting is missing. Any stored value, 0 included, counts as set
    // and raises no report.
    int verifyApps = Settings.Global.getInt(context.getContentResolver(),
        "package_verifier_user_consent", -1);
    if (verifyApps == -1) {
      // notify developer
      String title = context.getString(R.string.threat_google_play_protect);
      String description = context.getString(R.string.desc_google_play_protect);
      ThreatDetector.instance.report(title, description);
    }
  }

  /**
   * Schedule a Google Play Protect check that runs when the setting changes
   */
  public static void scheduleGooglePlayProtectCheck(Context context) {
    WorkManager instance = WorkManager.getInstance(context);

    // cancel any previous schedule
    String workName = "google_play_protect_checker";
    // Cancelling by tag before enqueueing keeps repeated calls from leaving several pending
    // requests.
    instance.cancelAllWorkByTag(workName);

    // schedule a worker which checks for play protect only when it changes
    Constraints.Builder builder = new Constraints.Builder();
    // false limits the trigger to this exact URI, not its descendants.
    builder.addContentUriTrigger(Settings.Global.getUriFor("package_verifier_user_consent"), false);
    Constraints constraints = builder.build();
    WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(GooglePlayProtectChecker.class);
    workBuilder.setConstraints(constraints);
    workBuilder.addTag(workName);
    WorkRequest workRequest = workBuilder.build();
    instance.enqueue(workRequest);
  }
}
