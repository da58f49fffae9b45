/*
 * Passes check results on: threats go to the notifier, and failures go only to the log.
 */
package app.threats;

import app.alerts.AlertNotifier;
import app.logging.AppLog;

/**
 * Where every check reports. The threat manager sets instance to the one detector that passes
 * threats on to its notifier.
 */
public class ThreatDetector {
	/**
	 * Null until it is set, which startMonitoring does.
	 */
	public static ThreatDetector instance;
	/**
	 * The SafetyNet API key; without one the attestation reports an error.
	 */
	public static String safetyNetApiKey;

	public final AlertNotifier notifier;

	public ThreatDetector(AlertNotifier notifier) {
		this.notifier = notifier;
	}

	public void report(String title, String description) {
		notifier.show(title, description);
	}

	public void reportThreat(String packageName, String title, String description) {
		// Example: package com.example.app with description "uses SMS" gives the message
		// "com.example.app: uses SMS".
		notifier.show(title, packageName + ": " + description);
	}

	public void reportError(String message) {
		AppLog.logger.error("Threat check failed: %s", message);
	}
}
