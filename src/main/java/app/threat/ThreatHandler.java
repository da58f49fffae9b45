/*
 * Turns each reported threat into three outputs: a high priority notification that opens the
 * threat events screen, a ThreatEvent row and a SecurityEvent audit entry. The notification is
 * posted on the calling thread. The two records go to a single background thread, which runs them
 * in the order they were queued.
 */
package app.threat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.threats.ThreatEventActivity;

import alerts.ThreatEvent;
import app.alerts.AlertNotifier;
import app.credentials.CredentialManager;
import app.events.EventStore;
import app.fragments.DispatchTask;
import app.fragments.UiTask;
import app.security2.SecurityEvent;
import app.security2.SecurityEventDao;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows each threat as a notification and records it both as a ThreatEvent and in the audit log.
 */
public class ThreatHandler implements AlertNotifier {
	/**
	 * Channel id used both when creating the channel and when building each notification; the two
	 * must match or the notification is not shown.
	 */
	public static final String CHANNEL = "Threat Notification";

	public final Context context;
	public final EventStore store;
	public final SecurityEventDao logStore;
	public final SharedPreferences preferences;
	public final CredentialManager credentialManager;
	/**
	 * The databases refuse the main thread, so both records are written here.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();

	public ThreatHandler(Context context, EventStore store, SecurityEventDao logStore,
			SharedPreferences preferences, CredentialManager credentialManager) {
		this.context = context;
		this.store = store;
		this.logStore = logStore;
		this.preferences = preferences;
		this.credentialManager = credentialManager;
		// The channel is created here, before any show call can post to it; creating it again on a
		// later construction keeps the existing channel.
		NotificationChannel channel = new NotificationChannel(CHANNEL,
				context.getString(R.string.threat_channel_name), NotificationManager.IMPORTANCE_HIGH);
		context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
	}

	@Override
	public void show(String title, String message) {
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				new Intent(context, ThreatEventActivity.class), PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
				.setSmallIcon(R.drawable.ic_baseline_security_24)
				.setContentTitle(title)
				.setContentText(message)
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setContentIntent(intent)
				.setAutoCancel(true);
		// The id is the title's hash, so a new threat with the same title replaces the earlier
		// notification instead of adding one.
		NotificationManagerCompat.from(context).notify(title.hashCode(), builder.build());

		ThreatEvent threatEvent = new ThreatEvent();
		threatEvent.time = DateFormat.getDateTimeInstance().format(new Date());
		threatEvent.threat = title;
		threatEvent.description = message;
		executor.execute(new DispatchTask(this, threatEvent, 2));

		SecurityEvent securityEvent = new SecurityEvent();
		securityEvent.type = "threat detected";
		// Double quotes in the title and message are escaped so each stays one quoted string in
		// details; for example, a title of a"b is stored as a\"b.
		securityEvent.details = "{ \"threat\":\"" + title.replace("\"", "\\\"")
				+ "\", \"description\":\"" + message.replace("\"", "\\\"") + "\" }";
		securityEvent.timestamp = System.currentTimeMillis();
		securityEvent.level = 3;
		executor.execute(new UiTask(this, securityEvent, 5));
	}
}
