/*
 * Worker that reads the global HTTP proxy setting and reports a threat through
 * ThreatDetector.instance when a proxy is configured. After each check, doWork enqueues a fresh
 * one-time request. That request runs again only when the proxy setting's content URI changes, so
 * checks follow every change to the setting.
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

public class HttpProxyChecker extends Worker {
  public HttpProxyChecker(Context appContext, WorkerParameters params) {
    super(appContext, params);
  }

  @Override
  public ListenableWorker.Result doWork() {
    Context context = getApplicationContext();
    HttpProxyChecker.warnIfHttpProxySet(context);
    // One-time work runs once, so each run must enqueue the next one.
    HttpProxyChecker.scheduleHttpProxyCheck(context);
    return ListenableWorker.Result.success();
  }

  /**
   * Warn if the HTTP Proxy is set
   */
  public static void warnIfHttpProxySet(Context context) {
    String httpProxy = Settings.Global.getString(context.getContentResolver(),
        Settings.Global.HTTP_PROXY);
    // Null, an empty string and ":0" all count as no proxy. A value such as "host:8080" passes all
    // three tests and triggers the report.
    if (httpProxy != null && !httpProxy.equals(":0") && !httpProxy.isEmpty()) {
      // notify developer
      String title = context.getString(R.string.threat_http_proxy);
      String description = context.getString(R.string.desc_http_proxy);
      ThreatDetector.instance.report(title, description);
    }
  }

  /**
   * Schedule an HTTP Proxy check that runs when the setting changes
   */
  public static void scheduleHttpProxyCheck(Context context) {
    WorkManager instance = WorkManager.getInstance(context);

    // cancel any previous schedule
    String workName = "http_proxy_checker";
    // Earlier requests with this tag are cancelled first, so a call adds its request without
    // stacking duplicates.
    instance.cancelAllWorkByTag(workName);

    // schedule a worker which checks for the HTTP proxy only when it changes
    Constraints.Builder builder = new Constraints.Builder();
    // false watches only this exact URI and ignores its descendants.
    builder.addContentUriTrigger(Settings.Global.getUriFor(Settings.Global.HTTP_PROXY), false);
    Constraints constraints = builder.build();
    WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(HttpProxyChecker.class);
    workBuilder.setConstraints(constraints);
    workBuilder.addTag(workName);
    WorkRequest workRequest = workBuilder.build();
    instance.enqueue(workRequest);
  }
}
