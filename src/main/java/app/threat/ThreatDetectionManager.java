/*
 * Reads each threat setting from the default SharedPreferences and maps it to a ThreatResponse;
 * any response other than IGNORE turns that check on. startMonitoring installs
 * ThreatDetector.instance and schedules only the device checks that have scheduling entry points.
 * runChecks runs those same checks at once, enqueues the root and SELinux jobs, and runs the
 * package scan when either scan setting is on.
 */
package app.threat;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.telbevo.tdm.policy.v1.PolicyOuterClass.ThreatResponse;
import com.telbevo.x10.device.DevelopmentSettingsChecker;
import com.telbevo.x10.device.GooglePlayProtectChecker;
import com.telbevo.x10.device.HttpProxyChecker;
import com.telbevo.x10.device.RootChecker;
import com.telbevo.x10.device.SafetyNetAttestation;
import com.telbevo.x10.device.SeLinuxEnabledChecker;
import com.telbevo.x10.device.UsbDebuggingChecker;
import com.telbevo.x10.device.VerifyAppsOverUsbChecker;

import app.alerts.AlertNotifier;
import app.scan.PackageScanner;
import app.threats.ThreatDetector;
import detection.DetectorConfig;

/**
 * Runs the device checks and the package scan whose threat preference is not "ignore"; every
 * check reports through ThreatDetector to the notifier.
 */
public class ThreatDetectionManager {
	public final Context context;
	public final AlertNotifier notifier;
	public final SharedPreferences preferences;
	/**
	 * Built on the first runChecks that needs it and reused after that, so its config reflects the
	 * settings at that moment; later changes to permissions or signatures do not reach it.
	 */
	public PackageScanner scanner;

	public ThreatDetectionManager(Context context, AlertNotifier notifier) {
		this.context = context;
		this.notifier = notifier;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean isEnabled(String key) {
		// A missing key falls back to "ignore", so an unset check is off. Example: "audit_only"
		// maps to AUDIT_ONLY, which is not IGNORE, so the check runs.
		return ThreatPolicyMapper.fromPolicyString(preferences.getString(key, "ignore")) != ThreatResponse.IGNORE;
	}

	/**
	 * Hands ThreatDetector its instance and schedules each enabled check to run again whenever
	 * its setting changes.
	 */
	public void startMonitoring() {
		// Replaces any earlier detector, so on each call later reports go to this manager's
		// notifier.
		ThreatDetector.instance = new ThreatDetector(notifier);
		if (isEnabled("development")) DevelopmentSettingsChecker.scheduleDevelopmentSettingsCheck(context);
		if (isEnabled("google_play_protect")) GooglePlayProtectChecker.scheduleGooglePlayProtectCheck(context);
		if (isEnabled("http_proxy")) HttpProxyChecker.scheduleHttpProxyCheck(context);
		if (isEnabled("debugging")) UsbDebuggingChecker.scheduleUsbDebuggingCheck(context);
		if (isEnabled("verify_apps_usb")) VerifyAppsOverUsbChecker.scheduleVerifyAppsOverUsbCheck(context);
		if (isEnabled("device_attestation")) SafetyNetAttestation.scheduleAttestationWork(context);
	}

	/**
	 * Runs each enabled check now, and the package scan.
	 */
	public void runChecks() {
		if (isEnabled("development")) DevelopmentSettingsChecker.warnIfDevelopmentSettingsEnabled(context);
		if (isEnabled("google_play_protect")) GooglePlayProtectChecker.warnIfPlayProtectDisabled(context);
		if (isEnabled("http_proxy")) HttpProxyChecker.warnIfHttpProxySet(context);
		if (isEnabled("debugging")) UsbDebuggingChecker.checkUsbDebugging(context);
		if (isEnabled("verify_apps_usb")) VerifyAppsOverUsbChecker.checkVerifyAppsOverUsb(context);
		if (isEnabled("root")) {
			// Each call enqueues a new job; the tag lets the root jobs be found or cancelled as a
			// group.
			WorkManager.getInstance(context).enqueue(
					new OneTimeWorkRequest.Builder(RootChecker.class).addTag("root_checker").build());
		}
		if (isEnabled("selinux")) {
			WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(SeLinuxEnabledChecker.class));
		}
		// With both scan settings off, the scanner is not built and no scan runs.
		if (!isEnabled("permissions") && !isEnabled("signatures")) {
			return;
		}
		if (scanner == null) {
			DetectorConfig config = new DetectorConfig();
			config.settings.permissionCheckEnabled = isEnabled("permissions");
			config.settings.packageDenylistEnabled = isEnabled("permissions");
			config.settings.signatureCheckEnabled = isEnabled("signatures");
			config.settings.verificationMode = 2;
			scanner = new PackageScanner(context, config);
		}
		scanner.scan();
	}
}
