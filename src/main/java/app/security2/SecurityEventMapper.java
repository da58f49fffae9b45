package app.security2;

import android.app.admin.SecurityLog;
import android.os.Build;

import androidx.appcompat.widget.SeverityCodes;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Turns platform SecurityLog events into SecurityEvent records whose details field is a JSON
 * string built by hand. It keeps no state, so one instance can map any number of events.
 */
public class SecurityEventMapper {

    // Maps a device security log event to a SecurityEvent with a JSON payload; unknown tags give null.
    public SecurityEvent convert(SecurityLog.SecurityEvent input) {
        // The tag decides both the type label stored on the event and the layout that getData() is
        // read with. Each case relies on the platform's element order for that tag.
        switch (input.getTag()) {
            case 210001:
                // Tags whose payload is not read still get "{}" as details, so details is never
                // null for a handled tag.
                return this.simpleEntry(input, "adb shell");
            case 210002:
                // For this tag the payload is read as one string. quoteData escapes it because the
                // value ends up inside a JSON string.
                return this.keyValueEntry(input, "adb shell", "cmd", this.quoteData(input.getData()));
            case 210003:
                return this.keyValueEntry(input, "adb pull", "file", this.quoteData(input.getData()));
            case 210004:
                return this.keyValueEntry(input, "adb push", "file", this.quoteData(input.getData()));
            case 210005: {
                // The casts below expect an Object[] of at least six elements in exactly this
                // order and type. A shorter array or a different element type throws out of
                // convert instead of returning null.
                Object[] data = (Object[]) input.getData();
                String process = (String) data[0];
                Long startTime = (Long) data[1];
                Integer appUid = (Integer) data[2];
                Integer appPid = (Integer) data[3];
                String seInfo = (String) data[4];
                String apkHash = (String) data[5];
                // The append order fixes the JSON shape that consumers parse. String fields go
                // inside quotes and numeric fields are bare. A null element is appended as the
                // text null.
                StringBuilder builder = new StringBuilder();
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "app process start";
                event.details = json;
                // Nanoseconds become milliseconds by integer division, which truncates. For
                // example, 1,234,567,890 ns gives 1234 ms. The same conversion is used for every
                // tag, so timestamps stay comparable.
                event.timestamp = input.getTimeNanos() / 1000000;
                // SecurityEvent.getLogLevel is available only from API 28. Older devices always
                // get level 1.
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210006:
                return this.simpleEntry(input, "keyguard dismissed");
            case 210007: {
                Object[] data = (Object[]) input.getData();
                Integer attempt = (Integer) data[0];
                // Only the value 1 counts as a strong method, and any other integer gives false. A
                // null element throws when it is unboxed.
                boolean strongMethod = (Integer) data[1] == 1;
                StringBuilder builder = new StringBuilder();
                // Both values are written inside quotes, so a consumer reads them as strings, for
                // example {"attempt":"2", "wasStrongMethod":"true"}.
                builder.append("{ \"attempt\":\"");
                builder.append(attempt);
                builder.append("\", \"wasStrongMethod\":\"");
                builder.append(strongMethod);
                builder.append("\" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "keyguard dismiss auth attempt";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210008:
                return this.simpleEntry(input, "keyguard secured");
            case 210009: {
                Object[] data = (Object[]) input.getData();
                // Two string elements, boot state first and verity mode second. Swapping the
                // indexes would silently swap the two JSON values, because both are strings.
                String bootState = (String) data[0];
                String verityMode = (String) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"verifiedBootState\":\"");
                builder.append(bootState);
                builder.append("\", \"dmVerityMode\":\"");
                builder.append(verityMode);
                builder.append("\" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "os startup";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210010:
                return this.simpleEntry(input, "os shutdown");
            case 210011:
                return this.simpleEntry(input, "logging started");
            case 210012:
                return this.simpleEntry(input, "logging stopped");
            case 210013: {
                Object[] data = (Object[]) input.getData();
                // Mount point comes first and the label second. The unmount case below reads the
                // same layout and differs only in its type label.
                String mountPoint = (String) data[0];
                String volumeLabel = (String) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"mountPoint\":\"");
                builder.append(mountPoint);
                builder.append("\", \"volumeLabel\":\"");
                builder.append(this.quoteData(volumeLabel));
                builder.append("\" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "media mounted";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210014: {
                Object[] data = (Object[]) input.getData();
                String mountPoint = (String) data[0];
                String volumeLabel = (String) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"mountPoint\":\"");
                builder.append(mountPoint);
                builder.append("\", \"volumeLabel\":\"");
                builder.append(this.quoteData(volumeLabel));
                builder.append("\" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "media unmounted";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210015:
                return this.simpleEntry(input, "log buffer size critical");
            case 210016: {
                Object[] data = (Object[]) input.getData();
                // The first three elements are shared by the admin policy tags: package name,
                // admin UID and target UID. The fourth element depends on the tag.
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                // The fourth element must be a Long. An Integer there throws a ClassCastException.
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "password expiration set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210017: {
                Object[] data = (Object[]) input.getData();
                // This tag carries eleven elements, indexes 0 to 10. Every one after the target
                // UID is an Integer requirement, written to the JSON in the same order it is read.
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "password complexity set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210018: {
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "password history set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210019: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                // The timeout is read as a Long and written as a bare number, so the key ends in
                // Ms to carry the unit.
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "max screen lock timeout set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210020: {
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "max password attempts set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210021: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                // This tag carries user IDs rather than UIDs, and the JSON keys say so.
                Integer adminUserId = (Integer) data[1];
                Integer targetUserId = (Integer) data[2];
                Integer flags = (Integer) data[3];
                ArrayList features = new ArrayList();
                if ((flags & 128) != 0) {
                    features.add("face");
                }
                if ((flags & 256) != 0) {
                    features.add("iris");
                }
                if ((flags & 32) != 0) {
                    features.add("fingerprint");
                }
                if ((flags & 2) != 0) {
                    features.add("secure camera");
                }
                if ((flags & 16) != 0) {
                    features.add("trust agents");
                }
                if ((flags & 4) != 0) {
                    features.add("secure notifications");
                }
                if ((flags & 8) != 0) {
                    features.add("unredacted notifications");
                }
                if ((flags & 416) == 416) {
                    features.add("biometrics");
                }
                if ((flags & Integer.MAX_VALUE) == Integer.MAX_VALUE) {
                    features.add("all");
                }
                if (flags == 0) {
                    features.add("none");
                }
                if ((flags & 64) != 0) {
                    features.add("remote input");
                }
                // Each collected name is mapped through QuoteFunction and joined with ", " to form
                // the body of the JSON array below. An empty list gives [].
                String featureList = (String) features.stream().map(QuoteFunction.INSTANCE).collect(Collectors.joining(", "));
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUserId\":");
                builder.append(adminUserId);
                builder.append(", \"targetUserId\":");
                builder.append(targetUserId);
                builder.append(", \"disabledKeyguardFeatures\":[");
                builder.append(featureList);
                builder.append("] }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "keyguard disabled feature set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210022: {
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "remote lock";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210023:
                return this.simpleEntry(input, "wipe failure");
            case 210024: {
                Object[] data = (Object[]) input.getData();
                // Key event payloads are read as result, alias, requesting PID. For this tag the
                // result is written as a bare number, for example {"result":0, "alias":"k1",
                // "requestingPid":1234 }.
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "key generated";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210025: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                String alias = (String) data[1];
                Integer requestingPid = (Integer) data[2];
                StringBuilder builder = new StringBuilder();
                // Here the result goes inside quotes, so consumers get it as a string. The key
                // destruction case below does the same.
                builder.append("{ \"result\":\"");
                builder.append(result);
                builder.append("\", \"alias\":\"");
                builder.append(this.quoteData(alias));
                builder.append("\", \"requestingPid\":");
                builder.append(requestingPid);
                builder.append(" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "key import";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210026: {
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "key destruction";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210027: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                // This layout has no target UID. The third element is the restriction name, read
                // as a string. The removal case below reads the same layout.
                String restriction = (String) data[2];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"adminPkgName\":\"");
                builder.append(adminPackage);
                builder.append("\", \"adminUid\":");
                builder.append(adminUid);
                builder.append(", \"userRestriction\":\"");
                builder.append(restriction);
                builder.append("\" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "user restriction added";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210028: {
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "user restriction removed";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210029: {
                Object[] data = (Object[]) input.getData();
                Integer result = (Integer) data[0];
                // CA payloads are read as result, subject, user ID. The subject is inserted escaped,
                // inside quotes.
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "ca installed";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210030: {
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "ca removed";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210031:
                return this.simpleEntry(input, "crypto self test completed");
            case 210032: {
                Object[] data = (Object[]) input.getData();
                // The order here is alias first and owner UID second, unlike the key events above,
                // where the alias is the second element.
                String alias = (String) data[0];
                Integer ownerUid = (Integer) data[1];
                StringBuilder builder = new StringBuilder();
                builder.append("{ \"alias\":\"");
                builder.append(this.quoteData(alias));
                builder.append("\", \"ownerAppUid\":");
                builder.append(ownerUid);
                builder.append(" }");
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "key integrity violation";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210033:
                // Uses the same single-string path as the adb events. A payload that is not a
                // string ends up as the quoted text "{}".
                return this.keyValueEntry(input, "cert validation failure", "reason", this.quoteData(input.getData()));
            case 210034: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                // As with the keyguard attempt, only 1 maps to true. The boolean is written inside
                // quotes, for example "isDisabled":"true".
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "camera policy set";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            case 210035: {
                Object[] data = (Object[]) input.getData();
                String adminPackage = (String) data[0];
                Integer adminUid = (Integer) data[1];
                Integer targetUid = (Integer) data[2];
                int complexity = (Integer) data[3];
                // Only the four listed complexity values get a name, for example 196608 gives
                // "medium". Any other value gives "unknown". A null element throws when it is
                // unboxed to int.
                String complexityName = complexity != 0 ? (complexity != 65536 ? (complexity != 196608 ? (complexity != 327680 ? "unknown" : "high") : "medium") : "low") : "none";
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
                String json = builder.toString();
                SecurityEvent event = new SecurityEvent();
                event.type = "password complexity required";
                event.details = json;
                event.timestamp = input.getTimeNanos() / 1000000;
                int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
                event.level = level;
                return event;
            }
            // Unhandled tags give null, so callers must check the result before storing or
            // forwarding it.
            default: {
                return null;
            }
        }
    }

    /**
     * Builds an event whose details are the empty object "{}". Timestamp and level are derived the
     * same way as in convert.
     */
    public final SecurityEvent simpleEntry(SecurityLog.SecurityEvent input, String type) {
        SecurityEvent securityEvent = new SecurityEvent();
        securityEvent.type = type;
        securityEvent.details = "{}";
        securityEvent.timestamp = input.getTimeNanos() / 1000000;
        // Log levels are only reported from API 28 on.
        int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
        securityEvent.level = level;
        return securityEvent;
    }

    /**
     * The key and the value are placed between quotes exactly as given, so the caller must escape
     * the value first. For example, key "file" and value /sdcard/a.txt give
     * {"file":"/sdcard/a.txt"}.
     */
    public final SecurityEvent keyValueEntry(SecurityLog.SecurityEvent input, String type, String key, String value) {
        SecurityEvent securityEvent = new SecurityEvent();
        securityEvent.type = type;
        securityEvent.details = "{\"" + key + "\":\"" + value + "\"}";
        securityEvent.timestamp = input.getTimeNanos() / 1000000;
        int level = Build.VERSION.SDK_INT >= 28 ? SeverityCodes.fromLogLevel(input.getLogLevel()) : 1;
        securityEvent.level = level;
        return securityEvent;
    }

    // Escapes string data for a JSON string; anything else becomes an empty JSON object.
    public final String quoteData(Object data) {
        // For example, the payload say "hi" becomes say \"hi\". Backslashes, slashes and control
        // characters are escaped too; the quotes that JSONObject.quote adds around it are cut off.
        if (data instanceof String) {
            String quoted = JSONObject.quote((String) data);
            return quoted.substring(1, quoted.length() - 1);
        }
        else {
            // Non-string payloads, including null, give "{}". keyValueEntry then quotes it, so
            // details reads, for example, {"cmd":"{}"}.
            return "{}";
        }
    }

}
