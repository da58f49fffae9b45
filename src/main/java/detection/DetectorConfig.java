/*
 * A mutable settings holder: a fresh instance has every checker off, an empty allow list and
 * verification mode 0 until a caller fills the fields.
 */
package detection;

import java.util.ArrayList;
import java.util.List;

/**
 * What PackageScanner checks: which checkers run, the packages the permission check skips and
 * how a package is verified (2: its name and a certificate recorded for it, 3: any known
 * certificate).
 */
public class DetectorConfig {
    public final Settings settings = new Settings();

    public static class Settings {
        public boolean permissionCheckEnabled;
        public boolean signatureCheckEnabled;
        public boolean packageDenylistEnabled;
        public final List<String> allowedPackages = new ArrayList<>();
        public int verificationMode;
    }
}
