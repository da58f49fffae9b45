/*
 * Turns Android device security log events into SecurityEvent records, each with a readable type
 * label, a JSON-text details payload, a millisecond timestamp and a level. convert switches on the
 * event tag and picks one of three routes: events whose payload is not read go through
 * simpleEntry, events with one string payload go through keyValueEntry after quoteData escapes the
 * string, and events with several fields unpack an Object[] payload by position and build the JSON
 * by hand in a fixed key order. Every event that is returned gets its timestamp and level the same
 * way. Tags with no case return null, so callers must be ready for that.
 */
package app.security2;

import android.app.admin.DevicePolicyManager;
import android.app.admin.SecurityLog;
import android.os.Build;

import androidx.appcompat.widget.SeverityCodes;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Has no fields, so calls on one instance do not affect each other and the mapper can be shared
 * between threads.
 */
public class SecurityEventMapper {

    // Maps a device security log event to a SecurityEvent with a JSON payload; unknown tags give null.
    public SecurityEvent convert(SecurityLog.SecurityEvent input) {
        // Each case returns directly, so no case falls through into the next one. Tag constants
        // that are missing from the list reach default.
        switch (input.getTag()) {
            // The interactive shell event's payload is not read, so its details are always the
            // empty object {}.
            case SecurityLog.TAG_ADB_SHELL_INTERACTIVE:
                return this.simpleEntry(input, "adb shell");
            case SecurityLog.TAG_ADB_SHELL_CMD:
                // For this tag the payload is read as one string. quoteData escapes it because the
                // value ends up inside a JSON string.
                return this.keyValueEntry(input, "adb shell", "cmd", this.quoteData(input.getData()));
            case SecurityLog.TAG_SYNC_RECV_FILE:
                return this.keyValueEntry(input, "adb pull", "file", this.quoteData(input.getData()));
            case SecurityLog.TAG_SYNC_SEND_FILE:
                return this.keyValueEntry(input, "adb push", "file", this.quoteData(input.getData()));
            // The payload is read strictly by position as process name, start time, uid, pid,
            // SELinux info and APK hash. A shorter array throws ArrayIndexOutOfBoundsException,
            // and an element of another type throws ClassCastException; either one leaves convert
            // without an event.
            case SecurityLog.TAG_APP_PROCESS_START: {
                Object[] data = (Object[]) input.getData();
                String process = (String) data[0];
                Long startTime = (Long) data[1];
                Integer appUid = (Integer) data[2];
                Integer appPid = (Integer) data[3];
                String seInfo = (String) data[4];
                String apkHash = (String) data[5];
                StringBuilder builder = new StringBuilder();
                // String fields are placed between quotes and the numeric fields are written bare.
                // A null boxed value is written by StringBuilder as the text null, which is a JSON
                // null where the value is bare and the string "null" where it is quoted.
                builder.append("{ \"process\":\"");
                builder.append(process);
                builder.append("\", \"startTime\":");
                builder.append(startTime);
                builder.append(", \"appUid\":");
                builder.append(appUid);
                builder.append(", \"appPid\":");
                builder.append(appPid);
                builder.append(", \"seInfo\":\"");
                builder.append(seInfo);
                builder.append("\", \"apkSha256Hash\":\"");
                builder.append(apkHash);
                builder.append("\"}");
                SecurityEvent event = new SecurityEvent();
                event.type = "app process start";
                event.details = builder.toString();
                // Integer division turns nanoseconds into whole milliseconds and drops the
                // remainder. For example, 1,500,999,999 ns gives 1500 ms.
                event.timestamp = input.getTimeNanos() / 1000000;
                // Before API 28 the level is fixed at 1 rather than taken from the event.
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            case SecurityLog.TAG_KEYGUARD_DISMISSED:
                return this.simpleEntry(input, "keyguard dismissed");
            // Index 1 is unboxed and compared with 1. A value of 1 gives true, any other number
            // gives false, and a null element throws NullPointerException.
            case SecurityLog.TAG_KEYGUARD_DISMISS_AUTH_ATTEMPT: {
                Object[] data = (Object[]) input.getData();
                Integer attempt = (Integer) data[0];
                boolean strongMethod = (Integer) data[1] == 1;
                StringBuilder builder = new StringBuilder();
                // The attempt count and the boolean are both written inside quotes, so they come
                // out as the JSON strings "3" and "true" rather than as a number and a boolean.
                builder.append("{ \"attempt\":\"");
                builder.append(attempt);
                builder.append("\", \"wasStrongMethod\":\"");
                builder.append(strongMethod);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "keyguard dismiss auth attempt";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            case SecurityLog.TAG_KEYGUARD_SECURED:
                return this.simpleEntry(input, "keyguard secured");
            // Two strings are read in order, verified boot state and then dm-verity mode, and both
            // are written inside quotes.
            case SecurityLog.TAG_OS_STARTUP: {
                Object[] data = (Object[]) input.getData();
                String bootState = (String) data[0];
                String verityMode = (String) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"verifiedBootState\":\"");
                builder.append(bootState);
                builder.append("\", \"dmVerityMode\":\"");
                builder.append(verityMode);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "os startup";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // This payload is not read either. Shutdown, logging start and logging stop all
            // produce {} details.
            case SecurityLog.TAG_OS_SHUTDOWN:
                return this.simpleEntry(input, "os shutdown");
            case SecurityLog.TAG_LOGGING_STARTED:
                return this.simpleEntry(input, "logging started");
            case SecurityLog.TAG_LOGGING_STOPPED:
                return this.simpleEntry(input, "logging stopped");
            // Index 0 is the mount point and index 1 the volume label. Only the label goes through
            // quoteData, so a label with a quote, such as my"disk, is written as my\"disk. A
            // non-String label is written as the text {} inside its quotes.
            case SecurityLog.TAG_MEDIA_MOUNT: {
                Object[] data = (Object[]) input.getData();
                String mountPoint = (String) data[0];
                String volumeLabel = (String) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"mountPoint\":\"");
                builder.append(mountPoint);
                builder.append("\", \"volumeLabel\":\"");
                builder.append(this.quoteData(volumeLabel));
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "media mounted";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Same payload layout and JSON as the mount case; only the type label differs.
            case SecurityLog.TAG_MEDIA_UNMOUNT: {
                Object[] data = (Object[]) input.getData();
                String mountPoint = (String) data[0];
                String volumeLabel = (String) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"mountPoint\":\"");
                builder.append(mountPoint);
                builder.append("\", \"volumeLabel\":\"");
                builder.append(this.quoteData(volumeLabel));
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "media unmounted";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            case SecurityLog.TAG_LOG_BUFFER_SIZE_CRITICAL:
                return this.simpleEntry(input, "log buffer size critical");
            // The expiration at index 3 must be a Long; an Integer there throws
            // ClassCastException. It is written as a bare number under passwordExpirationMs.
            case SecurityLog.TAG_PASSWORD_EXPIRATION_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                Long expiration = (Long) data[3];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"passwordExpirationMs\":");
                builder.append(expiration);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "password expiration set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Eleven positional fields are read, indices 0 to 10. The JSON keys follow the same
            // order, so quality, taken from index 4, comes after the minimum length taken from
            // index 3.
            case SecurityLog.TAG_PASSWORD_COMPLEXITY_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                Integer minLength = (Integer) data[3];
                Integer quality = (Integer) data[4];
                Integer minLetters = (Integer) data[5];
                Integer minNonLetters = (Integer) data[6];
                Integer minDigits = (Integer) data[7];
                Integer minUppercase = (Integer) data[8];
                Integer minLowercase = (Integer) data[9];
                Integer minSymbols = (Integer) data[10];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"minPasswordLength\":");
                builder.append(minLength);
                builder.append(", \"passwordQualityConstraint\":");
                builder.append(quality);
                builder.append(", \"minNumberLetters\":");
                builder.append(minLetters);
                builder.append(", \"minNumberNonLetters\":");
                builder.append(minNonLetters);
                builder.append(", \"minNumberDigits\":");
                builder.append(minDigits);
                builder.append(", \"minNumberUppercase\":");
                builder.append(minUppercase);
                builder.append(", \"minNumberLowercase\":");
                builder.append(minLowercase);
                builder.append(", \"minNumberSymbol\":");
                builder.append(minSymbols);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "password complexity set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Admin package, admin uid, target uid and history length, with the length written as
            // a bare number.
            case SecurityLog.TAG_PASSWORD_HISTORY_LENGTH_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                Integer historyLength = (Integer) data[3];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"passwordHistoryLength\":");
                builder.append(historyLength);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "password history set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // The timeout at index 3 is read as a Long and written bare, in milliseconds as the
            // key name states.
            case SecurityLog.TAG_MAX_SCREEN_LOCK_TIMEOUT_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                Long timeout = (Long) data[3];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"screenLockTimeoutMs\":");
                builder.append(timeout);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "max screen lock timeout set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // The attempt limit is written inside quotes, so a limit of 5 appears as "5", a JSON
            // string.
            case SecurityLog.TAG_MAX_PASSWORD_ATTEMPTS_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                Integer maxAttempts = (Integer) data[3];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"maxPasswordAttempts\":\"");
                builder.append(maxAttempts);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "max password attempts set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // The Integer flags value at index 3 is a bitmask. The checks below translate it into
            // a list of feature names, added in the order the checks run.
            case SecurityLog.TAG_KEYGUARD_DISABLED_FEATURES_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUserId = (Integer) data[1];
                Integer targetUserId = (Integer) data[2];
                Integer flags = (Integer) data[3];
                ArrayList features = new ArrayList();
                // Tests like this one add a name when any bit of that constant is set. For
                // example, flags holding only the fingerprint bit give the single entry
                // fingerprint.
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_FACE) != 0) {
                    features.add("face");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_IRIS) != 0) {
                    features.add("iris");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT) != 0) {
                    features.add("fingerprint");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_SECURE_CAMERA) != 0) {
                    features.add("secure camera");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS) != 0) {
                    features.add("trust agents");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_SECURE_NOTIFICATIONS) != 0) {
                    features.add("secure notifications");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_UNREDACTED_NOTIFICATIONS) != 0) {
                    features.add("unredacted notifications");
                }
                // This check needs every bit of the biometrics mask, so face, iris and fingerprint
                // are each listed on their own as well. Setting just one of them does not add
                // biometrics.
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_BIOMETRICS) == DevicePolicyManager.KEYGUARD_DISABLE_BIOMETRICS) {
                    features.add("biometrics");
                }
                // When the full mask is set, each of the single-feature tests also matches, so the
                // list ends up holding every name except none.
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_FEATURES_ALL) == DevicePolicyManager.KEYGUARD_DISABLE_FEATURES_ALL) {
                    features.add("all");
                }
                // Equality rather than a bit test. Only a flags value equal to the none constant
                // adds none, and then none of the bit tests match.
                if (flags == DevicePolicyManager.KEYGUARD_DISABLE_FEATURES_NONE) {
                    features.add("none");
                }
                if ((flags & DevicePolicyManager.KEYGUARD_DISABLE_REMOTE_INPUT) != 0) {
                    features.add("remote input");
                }
                // features is a raw ArrayList, so the stream is raw and collect returns Object;
                // the cast is needed to get back a String. Each name is passed through
                // QuoteFunction.INSTANCE, and the results are joined with ", ".
                String featureList = (String) features.stream().map(QuoteFunction.INSTANCE).collect(Collectors.joining(", "));
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUserId\":");
                builder.append(adminUserId);
                builder.append(", \"targetUserId\":");
                builder.append(targetUserId);
                // The joined names are written between square brackets. If no check matches, the
                // result is an empty array [].
                builder.append(", \"disabledKeyguardFeatures\":[");
                builder.append(featureList);
                builder.append("] }");
                SecurityEvent event = new SecurityEvent();
                event.type = "keyguard disabled feature set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Three fields are read: admin package, admin uid and target uid. No lock reason is
            // read from the payload.
            case SecurityLog.TAG_REMOTE_LOCK: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "remote lock";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            case SecurityLog.TAG_WIPE_FAILURE:
                return this.simpleEntry(input, "wipe failure");
            // Here result is written as a bare number, while the import and destruction cases
            // write it inside quotes. Only the alias goes through quoteData; a null alias is
            // written as {} inside its quotes.
            case SecurityLog.TAG_KEY_GENERATED: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                String alias = (String) data[1];
                Integer requestingPid = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"result\":");
                builder.append(result);
                builder.append(", \"alias\":\"");
                builder.append(this.quoteData(alias));
                builder.append("\", \"requestingPid\":");
                builder.append(requestingPid);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "key generated";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // The layout is result, alias, then requesting pid. result is emitted as a JSON string
            // here, for example "1".
            case SecurityLog.TAG_KEY_IMPORT: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                String alias = (String) data[1];
                Integer requestingPid = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"result\":\"");
                builder.append(result);
                builder.append("\", \"alias\":\"");
                builder.append(this.quoteData(alias));
                builder.append("\", \"requestingPid\":");
                builder.append(requestingPid);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "key import";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Same layout and output shape as key import, under its own type label.
            case SecurityLog.TAG_KEY_DESTRUCTION: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                String alias = (String) data[1];
                Integer requestingPid = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"result\":\"");
                builder.append(result);
                builder.append("\", \"alias\":\"");
                builder.append(this.quoteData(alias));
                builder.append("\", \"requestingPid\":");
                builder.append(requestingPid);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "key destruction";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Index 2 is the restriction key, a String, and it is written inside quotes. This
            // event has no target uid field.
            case SecurityLog.TAG_USER_RESTRICTION_ADDED: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                String restriction = (String) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"userRestriction\":\"");
                builder.append(restriction);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "user restriction added";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Mirrors the added case field for field; only the type label differs.
            case SecurityLog.TAG_USER_RESTRICTION_REMOVED: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                String restriction = (String) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"userRestriction\":\"");
                builder.append(restriction);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "user restriction removed";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            case SecurityLog.TAG_CERT_AUTHORITY_INSTALLED: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                // CA payloads are read as result, subject, user ID. The subject is inserted escaped,
                // inside quotes.
                String subject = (String) data[1];
                Integer userId = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                // result is written inside quotes, so consumers get a string such as "0". userId
                // stays a bare number.
                builder.append("{ \"result\":\"");
                builder.append(result);
                builder.append("\", \"subject\":\"");
                builder.append(this.quoteData(subject));
                builder.append("\", \"userId\":");
                builder.append(userId);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "ca installed";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Same reading order and JSON shape as the installation case.
            case SecurityLog.TAG_CERT_AUTHORITY_REMOVED: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                String subject = (String) data[1];
                Integer userId = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"result\":\"");
                builder.append(result);
                builder.append("\", \"subject\":\"");
                builder.append(this.quoteData(subject));
                builder.append("\", \"userId\":");
                builder.append(userId);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "ca removed";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Any payload this event carries is not read, so the details are {} whatever the self
            // test reported.
            case SecurityLog.TAG_CRYPTO_SELF_TEST_COMPLETED:
                return this.simpleEntry(input, "crypto self test completed");
            // Two fields, alias first and owner uid second, which is a different order from the
            // key generation events, where alias sits at index 1.
            case SecurityLog.TAG_KEY_INTEGRITY_VIOLATION: {
                Object[] data = (Object[]) input.getData();
                String alias = (String) data[0];
                Integer ownerUid = (Integer) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"alias\":\"");
                builder.append(this.quoteData(alias));
                builder.append("\", \"ownerAppUid\":");
                builder.append(ownerUid);
                builder.append(" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "key integrity violation";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // The reason string is escaped before wrapping. A non-String payload produces
            // {"reason":"{}"}.
            case SecurityLog.TAG_CERT_VALIDATION_FAILURE:
                return this.keyValueEntry(input, "cert validation failure", "reason", this.quoteData(input.getData()));
            // The policy value at index 3 is 1 for disabled. Any other number gives false, and the
            // result is written as "true" or "false" inside quotes.
            case SecurityLog.TAG_CAMERA_POLICY_SET: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                boolean disabled = (Integer) data[3] == 1;
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"isDisabled\":\"");
                builder.append(disabled);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "camera policy set";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            case SecurityLog.TAG_PASSWORD_COMPLEXITY_REQUIRED: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                // Unboxing into an int throws NullPointerException if the element is null. That
                // keeps the comparisons below on plain ints.
                int complexity = (Integer) data[3];
                // The nested conditional checks the constants in the order none, low, medium,
                // high. For example, the medium constant maps to medium, and any value matching
                // none of them becomes unknown rather than failing.
                String complexityName = complexity != DevicePolicyManager.PASSWORD_COMPLEXITY_NONE ? (complexity != DevicePolicyManager.PASSWORD_COMPLEXITY_LOW ? (complexity != DevicePolicyManager.PASSWORD_COMPLEXITY_MEDIUM ? (complexity != DevicePolicyManager.PASSWORD_COMPLEXITY_HIGH ? "unknown" : "high") : "medium") : "low") : "none";
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"targetUid\":");
                builder.append(targetUid);
                builder.append(", \"passwordComplexity\":\"");
                builder.append(complexityName);
                builder.append("\" }");
                SecurityEvent event = new SecurityEvent();
                event.type = "password complexity required";
                event.details = builder.toString();
                event.timestamp = input.getTimeNanos() / 1000000;
                event.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                return event;
            }
            // Unhandled tags give null rather than a placeholder event, so nothing is built for
            // them.
            default: {
                return null;
            }
        }
    }

    /**
     * Builds an event whose details are the empty object. It is used for tags whose payload is not
     * read.
     */
    public final SecurityEvent simpleEntry(SecurityLog.SecurityEvent input, String type) {
        SecurityEvent securityEvent = new SecurityEvent();
        securityEvent.type = type;
        // A fixed {} keeps details a JSON object even when there is nothing to report, so readers
        // of details can parse it like any other event.
        securityEvent.details = "{}";
        securityEvent.timestamp = input.getTimeNanos() / 1000000;
        // Log levels are only reported from API 28 on.
        securityEvent.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
        return securityEvent;
    }

    /**
     * Wraps one key and value as a single-field JSON object. The value must already be escaped by
     * the caller, as the convert cases do with quoteData, because it is placed inside quotes
     * verbatim.
     */
    public final SecurityEvent keyValueEntry(SecurityLog.SecurityEvent input, String type, String key, String value) {
        SecurityEvent securityEvent = new SecurityEvent();
        securityEvent.type = type;
        // For example, key cmd with value ls -l gives {"cmd":"ls -l"}. The key is inserted as
        // given.
        securityEvent.details = "{\"" + key + "\":\"" + value + "\"}";
        securityEvent.timestamp = input.getTimeNanos() / 1000000;
        securityEvent.level = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
        return securityEvent;
    }

    // Escapes string data for a JSON string; anything else becomes an empty JSON object.
    public final String quoteData(Object data) {
        // For example, the payload say "hi" becomes say \"hi\". Backslashes, slashes and control
        // characters are escaped too; the quotes that JSONObject.quote adds around it are cut off.
        if (data instanceof String) {
            // JSONObject.quote always returns the text wrapped in double quotes, so the result is
            // at least two characters long.
            String quoted = JSONObject.quote((String) data);
            // Dropping the first and last character removes those wrapping quotes. For example,
            // the empty string gives "" from quote and then the empty string again here.
            return quoted.substring(1, quoted.length() - 1);
        }
        else {
            // null fails the instanceof test too, so a null payload also yields {}, which callers
            // then place inside quotes.
            return "{}";
        }
    }

}
