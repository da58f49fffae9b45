/*
 * Runs one of three background jobs, chosen by an integer code fixed at construction, casting
 * target and payload to the types that job needs. Code 0 passes an SQL string to a database's
 * query callback. Code 1 walks platform security log events, warns through the handler's sink
 * about boot state at OS startup, then converts and stores each event, logging and skipping
 * failures so later events are still handled. Any other code reads a policy asset, parses it, then
 * applies and saves it.
 */
package app.security;

import android.app.admin.SecurityLog;
import android.os.Looper;
import android.widget.Toast;

import app.devicepolicy.PolicyApplier;
import app.logging.AppLog;
import app.security2.SecurityEvent;
import app.security2.SecurityLogHandler;
import com.telbevo.tdm.policy.v1.PolicyOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Meaning of target and payload depends on taskType: 0 takes a QueryInterceptorDatabase and an
 * SQL string, 1 a SecurityLogHandler and an event list, anything else a PolicyApplier and an
 * asset path; mismatches throw ClassCastException.
 */
public final class BackgroundTask implements Runnable {
	public final int taskType;
	public final Object target;
	public final Object payload;

	public BackgroundTask(Object target, Object payload, int taskType) {
		this.taskType = taskType;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (taskType) {
			case 0:
				QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.target;
				// The empty list means no bind arguments reach the callback.
				database.queryCallback.onQuery((String) this.payload, Collections.emptyList());
				return;
			case 1:
				SecurityLogHandler handler = (SecurityLogHandler) this.target;
				List<SecurityLog.SecurityEvent> events = (List<SecurityLog.SecurityEvent>) this.payload;
				Objects.requireNonNull(handler);
				// A null element is only logged and skipped; the loop keeps going.
				for (SecurityLog.SecurityEvent event : events) {
					SecurityEvent securityEvent;

					if (event == null) {
						AppLog.logger.debug("Dropping null SecurityLog.SecurityEvent");
					} else {
						// OS_STARTUP
						if (event.getTag() == SecurityLog.TAG_OS_STARTUP) {

							if (event.getTag() != SecurityLog.TAG_OS_STARTUP) {
								throw new IllegalArgumentException("Not an OS_STARTUP Security Event");
							}

							// Index 0 is read as the verified boot state and index 1 as the verity
							// mode.
							Object[] data = (Object[]) event.getData();

							// verifiedBootState
							String verifiedBootState = (String) ((data[0] instanceof String) ? data[0] : "green");
							// A non-string value falls back to "green", so it raises no warning;
							// "orange" or "yellow" each show their own notice.
							if (verifiedBootState.equals("orange")) {
								handler.sink.show("Unlocked bootloader detected", "Any data stored on the device may be available to attackers.");
							} else if (verifiedBootState.equals("yellow")) {
								handler.sink.show("Self-signed bootloader", "Your device is loading a different operating system.");
							}

							// verityMode
							String verityMode = (String) ((data[1] instanceof String) ? data[1] : "enforcing");
							// A non-string value falls back to "enforcing", so only an explicit
							// other string shows this notice.
							if (!verityMode.equals("enforcing")) {
								handler.sink.show("Verified boot disabled", "Your operating system may be compromised.");
							}
						}
						// Any Exception or Error from conversion is logged and the event is
						// skipped.
						try {
							securityEvent = handler.mapper.convert(event);
						} catch (Exception | Error e) {
							AppLog.logger.error(e, "Unable to handle event", event);
							continue;
						}
						// Null means the mapper has no conversion for this tag.
						if (securityEvent == null) {
							AppLog.logger.debug("Don't yet handle this event, tag=%s", event.getTag());
							continue;
						}
						// A failed insert is logged and does not stop the remaining events.
						try {
							handler.eventDao.insert(securityEvent);
						} catch (Exception | Error exc) {
							AppLog.logger.error(exc, "Unable to persist event entry", securityEvent);
						}
					}
				}
				return;
			default:
				PolicyApplier applier = (PolicyApplier) this.target;
				String assetPath = (String) this.payload;
				Objects.requireNonNull(applier);
				// Toast needs a Looper on this thread, and prepare throws if the thread already
				// has one.
				Looper.prepare();
				try (InputStream asset = applier.context.getAssets().open(assetPath)) {
					// Protobuf parse errors are IOExceptions, so a malformed asset takes the same
					// error path as a missing one.
					PolicyOuterClass.Policy policy = PolicyOuterClass.Policy.parseFrom(asset);
					applier.applyProfileRestrictions();
					applier.applyPolicy(policy);
					// Saving happens only after both apply steps return without throwing.
					applier.savePolicy(policy);
				} catch (IOException e) {
					AppLog.logger.error(e, "Unable to load policy");
					Toast.makeText(applier.context, "Unable to load policy", Toast.LENGTH_LONG).show();
					return;
				}
				return;
		}
	}
}
