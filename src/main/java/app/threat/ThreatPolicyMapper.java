/*
 * Converts between the preference strings and ThreatResponse in both directions; any value without
 * its own case falls back to IGNORE or "ignore".
 */
package app.threat;

import com.telbevo.tdm.policy.v1.PolicyOuterClass.ThreatResponse;

/**
 * Maps the threat preference values (the entryValues of threat_preferences) to and from the
 * policy's ThreatResponse.
 */
public final class ThreatPolicyMapper {
    /**
     * Private so the class is used only through its static methods.
     */
    private ThreatPolicyMapper() {
    }

    public static ThreatResponse fromPolicyString(String value) {
        // Matching is exact and case sensitive: "lock_screen" gives LOCK_SCREEN, while
        // "Lock_Screen" or "none" gives IGNORE; a null value throws NullPointerException.
        switch (value) {
            case "audit_only":
                return ThreatResponse.AUDIT_ONLY;
            case "alert_user":
                return ThreatResponse.ALERT_USER;
            case "lock_screen":
                return ThreatResponse.LOCK_SCREEN;
            case "stun_device":
                return ThreatResponse.STUN_DEVICE;
            case "wipe_device":
                return ThreatResponse.WIPE_DEVICE;
            default:
                return ThreatResponse.IGNORE;
        }
    }

    public static String toPolicyString(ThreatResponse response) {
        switch (response) {
            case AUDIT_ONLY:
                return "audit_only";
            case ALERT_USER:
                return "alert_user";
            case LOCK_SCREEN:
                return "lock_screen";
            case STUN_DEVICE:
                return "stun_device";
            case WIPE_DEVICE:
                return "wipe_device";
            // IGNORE and UNRECOGNIZED both land here, so UNRECOGNIZED round-trips to IGNORE.
            default:
                return "ignore";
        }
    }
}
