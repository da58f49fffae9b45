/*
 * Writes the stored security events to a stream as one JSON document, and shows the export's
 * progress in a notification. The constructor prepares a shared notification builder and, on
 * Android 8.0 and later, registers the channel it posts to. export then reads the event count and
 * writes a header with the device serial and the current time. It pages through the DAO ten events
 * at a time, updating the progress notification before each page, and at the end replaces that
 * notification with a finished one. The method closes the stream itself and rethrows write
 * failures unchecked.
 */
package app.security2;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.SeverityCodes;

import com.telbevo.tdm.R;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class EventExporter {
	public final Context context;
	public final SecurityEventDao dao;
	public final ExecutorService executor = Executors.newSingleThreadExecutor();

	public final NotificationManagerCompat notificationManager;
	public final NotificationCompat.Builder notificationBuilder;

	public EventExporter(Context context, SecurityEventDao dao) {
		this.context = context;
		this.dao = dao;

		notificationManager = NotificationManagerCompat.from(context);

		// This channel id must match the id of the channel created below, or the notifications
		// will have no channel on Android 8.0 and later.
		notificationBuilder = new NotificationCompat.Builder(context, "Security Event Notification");
		notificationBuilder.setSmallIcon(R.drawable.ic_baseline_security_24);
		notificationBuilder.setContentTitle("Exporting logs");
		notificationBuilder.setContentText("Exporting security event logs to file.");
		notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
		notificationBuilder.setProgress(100, 0, false);
		notificationBuilder.setAutoCancel(false);

		// Notification channels exist only from API 26, so older versions skip registration and
		// ignore the builder's channel id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = context.getString(R.string.security_event_channel_name);
			String desc = context.getString(R.string.security_event_channel_description);
			NotificationChannel channel = new NotificationChannel("Security Event Notification",
					name,
					NotificationManager.IMPORTANCE_HIGH);
			channel.setDescription(desc);
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	@SuppressLint("HardwareIds")
	public final void export(OutputStream output) {
		try (var printWriter = new PrintWriter(output)) {
			var count = dao.getCount();
			// Events are read in pages of ten.
			var pageCount = (long) Math.ceil((double) count / 10);
			long written = 0;
			String serial;
			// Build.SERIAL is read only below API 26; from API 26 the serial comes from
			// Build.getSerial().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				serial = Build.getSerial();
			} else {
				serial = Build.SERIAL;
			}
			// The serial and tag go inside quotes, while the date and count are written as bare
			// JSON numbers.
			printWriter.println("{ " +
					"\"device\":\"" + serial + "\", " +
					"\"exportDate\":" + System.currentTimeMillis() + ", " +
					"\"count\":" + count + ", " +
					"\"entries\":[");
			// For count 25, pageCount is 3, reading pages at offsets 0, 10 and 20.
			for (long i = 0; i < pageCount; i++) {
				// Progress is the share of pages started: for pageCount of 3 it shows 0, 33 and 67.
				var progress = (int) Math.round(((double) i / pageCount) * 100);
				notificationBuilder.setProgress(100, progress, false);
				// Each page reposts under the same id 1, so the notification is updated in place
				// rather than stacked.
				notificationManager.notify(1, notificationBuilder.build());
				var events = dao.getEvents(10, i * 10);
				for (var event : events) {
					// details already holds JSON text, so it is written without quotes as a nested
					// value.
					printWriter.print("{ " +
							"\"time\":" + event.timestamp + ", " +
							"\"severity\":\"" + SeverityCodes.nameOf(event.level) + "\", " +
							"\"tag\":\"" + event.type + "\", " +
							"\"detail\":" + event.details + "}");
					written++;
					// A comma follows every entry except the one whose running number equals
					// count. For count 25, entries 1 to 24 end with ",", and the 25th ends with a
					// bare newline before "]}".
					if (written != count) printWriter.println(",");
					else printWriter.println();
				}
			}
			printWriter.println("]}");
			// The writer hides write errors; checkError flushes it and tells whether one occurred.
			if (printWriter.checkError()) throw sneakyThrow(new IOException("Unable to write security logs"));
		}
		// Reached only after the writer closed without error; if the checkError test throws, the
		// progress notification under id 1 stays posted.
		notificationManager.cancel(1);

		// A zero max removes the progress bar, and auto-cancel lets a tap dismiss the finished
		// notice. The builder is a field, so these changes carry over to any later export call.
		notificationBuilder.setProgress(0, 0, false);
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setContentText(context.getString(R.string.export_finished));

		notificationManager.cancel(1);
		// The finished notice uses id 3, so it is separate from the progress notification that was
		// just cancelled.
		notificationManager.notify(3, notificationBuilder.build());
		try {
			output.close();
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased at runtime, so the compiler accepts rethrowing a
		// checked exception. The method never returns, and callers write "throw sneakyThrow(...)"
		// so the compiler treats the call as ending the path.
		throw (T) thrown;
	}
}
