/*
 * Picks one small job by kind and casts first and second to that job's operands. Kind 0 logs and
 * rethrows a fragment violation, 1 reports a query to a database callback, 2 exports security
 * events to a Uri, 3 writes the current policy to a Uri, 4 fills the hide-apps list, and any other
 * kind inserts a security event into a threat log store.
 */
package app.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.editor.HideAppsPreferenceFragment;

import app.devicepolicy.PolicyApplier;
import app.security.QueryInterceptorDatabase;
import app.security2.EventExporter;
import app.security2.SecurityEvent;
import app.threat.ThreatHandler;
import app.logging.AppLog;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class UiTask implements Runnable {

	public final int kind;
	public final Object first;
	public final Object second;

	public UiTask(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (kind) {
			case 0:
				String fragmentName = (String) this.first;
				FragmentViolation fragmentViolation = (FragmentViolation) this.second;
				// The violation is logged and then thrown, so this kind never returns normally and
				// ends the running thread unless something above catches it.
				Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, fragmentViolation);
				throw fragmentViolation;
			case 1:
				// Here first is the query and second the database, the reverse of the other kinds;
				// the query is reported with an empty argument list.
				QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.second;
				String query = (String) this.first;
				database.queryCallback.onQuery(query, new ArrayList(0));
				return;
			case 2:
				EventExporter eventExporter = (EventExporter) this.first;
				Uri uri = (Uri) this.second;
				try {
					eventExporter.export(eventExporter.context.getContentResolver().openOutputStream(uri));
					return;
				} catch (IOException e) {
					AppLog.logger.error(e, "Unable to write security logs");
					String string = eventExporter.context.getString(R.string.unable_to_write_security_logs);
					NotificationCompat.Builder builder = eventExporter.notificationBuilder;
					// On failure the progress bar is cleared and the ongoing notification 1 is
					// cancelled, then an auto-cancelling error notification is posted under id 2.
					builder.setProgress(0, 0, false);
					builder.setAutoCancel(true);
					builder.setContentText(string);
					eventExporter.notificationManager.cancel(1);
					eventExporter.notificationManager.notify(2, eventExporter.notificationBuilder.build());
					return;
				}
			case 3:
				PolicyApplier policyApplier = (PolicyApplier) this.first;
				Uri policyUri = (Uri) this.second;
				// Toast needs a Looper on the calling thread, and Looper.prepare throws if this
				// thread already has one, so this kind must run on a thread without a Looper.
				Looper.prepare();
				try (OutputStream stream = policyApplier.context.getContentResolver().openOutputStream(policyUri)) {
					policyApplier.readPolicy().writeTo(stream);
					Toast.makeText(policyApplier.context, R.string.policy_saved, Toast.LENGTH_LONG).show();
					return;
				} catch (IOException e) {
					AppLog.logger.error(e, "Unable to save policy");
					Toast.makeText(policyApplier.context, R.string.unable_to_save_policy, Toast.LENGTH_LONG).show();
					return;
				}
			case 4:
				HideAppsPreferenceFragment.populateApps((HideAppsPreferenceFragment) this.first, (Context) this.second);
				return;
			default:
				ThreatHandler threatHandler = (ThreatHandler) this.first;
				SecurityEvent securityEvent = (SecurityEvent) this.second;
				threatHandler.logStore.insert(securityEvent);
				return;
		}
	}
}
