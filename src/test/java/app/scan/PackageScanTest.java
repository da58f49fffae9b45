/*
 * Checks the package scanner against packages installed into Robolectric's package manager. Each
 * package is signed with one of two fixed certificates and may request the accessibility-binding
 * permission. A fresh ThreatDetector collects every report as "title|message" in reported. The
 * scanner runs, then its executor and the main looper are drained. Each expected report is then
 * removed in turn, so an empty list proves nothing else was raised. The first test also installs a
 * package after the scan and broadcasts its addition, to show that later packages are checked too.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import app.threats.ThreatDetector;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;

import detection.DetectorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageScanTest {
    /** Self-signed certificate whose SHA-256 the pkgdb asset records for com.example.trusted. */
    private static final String KNOWN_CERT = "MIIBejCCASGgAwIBAgIUVXU5KThdNRWapRdUGYjVfr9qtrwwCgYIKoZIzj0EAwIwEjEQMA4GA1UEAwwHdHJ1c3RlZDAgFw0yNjEyMTUxMzExNDdaGA8yMTI2MTEyMTEzMTE0N1owEjEQMA4GA1UEAwwHdHJ1c3RlZDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABCc5k4h9m64u/JTcML0asy9thGH32YHlZbXfY+FZxcPQJxdS+ZPYexP2PKqPoBCW9mEuIpzRmAtFCLGDFjDcYBmjUzBRMB0GA1UdDgQWBBRoSXoZbd4n3gKOY+qNA/AHajuzLjAfBgNVHSMEGDAWgBRoSXoZbd4n3gKOY+qNA/AHajuzLjAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0cAMEQCIC0bjjMZXO/kW8Vod4b+aAjbBpKnNpna+bCQN3OXaqfpAiBAFio3n1RcLkG77V5bMAjiWJwshpQSDE4hYMD4Zp78qw==";
    /**
     * Second self-signed certificate. The pkgdb asset records KNOWN_CERT, not this one, for
     * com.example.trusted, so installing that name with this certificate is what produces the
     * signature mismatch.
     */
    private static final String OTHER_CERT = "MIIBdjCCAR2gAwIBAgIUGPHi0Rst8VaThSO2bpQEpdrIePUwCgYIKoZIzj0EAwIwEDEOMAwGA1UEAwwFb3RoZXIwIBcNMjYxMjE1MTMxOTU0WhgPMjEyNjExMjExMzE5NTRaMBAxDjAMBgNVBAMMBW90aGVyMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEJFQ6M2DBFZAKuH7aCyD2N7S8ZwSFDsICkyV0V6UrZLISjP69TJZl2hOOvhrqrj0Y4G2Qx0na6VHrEPGfKoM1AqNTMFEwHQYDVR0OBBYEFEhiNSvCmunVR4Tmmu5csmcGYXthMB8GA1UdIwQYMBaAFEhiNSvCmunVR4Tmmu5csmcGYXthMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgQQ55us7HmYev5o7UTwFH7mvkEX849tmQcEBng9HLh0ECIB3+bLS3upFGo5w6x5gLtcpb2wimvaUw5T2WZeBjImb9";
    private static final String ACCESSIBILITY = "android.permission.BIND_ACCESSIBILITY_SERVICE";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the report callback of each test. JUnit builds a new test instance per test, so
     * the list starts empty every time.
     */
    private final List<String> reported = new ArrayList<>();

    /**
     * Builds a PackageInfo whose signing info carries the single decoded certificate and registers
     * it with the shadow package manager, so the scanner sees it as installed. The permissions
     * become the requested permissions; passing none is allowed.
     */
    private void install(String name, String cert, String... permissions) {
        SigningInfo signingInfo = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(
                new Signature[] {new Signature(Base64.decode(cert, Base64.DEFAULT))});
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.requestedPermissions = permissions;
        info.signingInfo = signingInfo;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Takes out the one report of the given threat naming the package. */
    private boolean reportedOnce(String packageName, int threat) {
        // Resolves the threat's string resource to the title the detector writes before '|'.
        // removeIf takes out every matching report, not just one, and returns true if any matched.
        // contains lets the package name appear anywhere in the message.
        String title = context.getString(threat);
        return reported.removeIf(r -> r.startsWith(title + "|") && r.contains(packageName));
    }

    /** The checkers queue per-package tasks behind their own scan task: drain the queue twice. */
    private static void drain(PackageScanner scanner) throws Exception {
        // Each get() returns only after the no-op has run. The second no-op is submitted only
        // after the first round finishes, so it lands behind tasks queued while the first was
        // waiting.
        scanner.executor.submit(() -> {}).get();
        scanner.executor.submit(() -> {}).get();
        // Anything posted to the main thread runs only when its looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanReportsMismatchPermissionAndTerminalAppThenChecksAddedPackage() throws Exception {
        // The app is device owner, so the permission check skips it.
        shadowOf(context.getSystemService(DevicePolicyManager.class))
                .setDeviceOwner(DeviceAdminReceiver.getAdminComponent(context));
        // Installed before the scanner is built, so every report of the scan reaches reported.
        ThreatDetector.instance = new ThreatDetector((title, message) -> reported.add(title + "|" + message));
        // Four cases for one scan: com.example.trusted under the wrong certificate (signature
        // mismatch), com.example.signed under the recorded certificate with accessibility (no
        // report expected here), com.example.spy under the wrong certificate with accessibility
        // (permission denylist), and com.termux with no permissions (package denylist).
        install("com.example.trusted", OTHER_CERT);
        install("com.example.signed", KNOWN_CERT, ACCESSIBILITY);
        install("com.example.spy", OTHER_CERT, ACCESSIBILITY);
        install("com.termux", OTHER_CERT);

        DetectorConfig config = new DetectorConfig();
        config.settings.permissionCheckEnabled = true;
        config.settings.signatureCheckEnabled = true;
        config.settings.packageDenylistEnabled = true;
        config.settings.verificationMode = 3;
        PackageScanner scanner = new PackageScanner(context, config);
        // Results are awaited through drain, not assumed to be ready when scan() returns.
        scanner.scan();
        drain(scanner);

        assertTrue(reported.toString(), reportedOnce("com.example.trusted", R.string.threat_app_sig_mismatch));
        assertTrue(reported.toString(), reportedOnce("com.example.spy", R.string.threat_perm_denylist));
        assertTrue(reported.toString(), reportedOnce("com.termux", R.string.threat_pkg_denylist));
        // An empty list means no report beyond the three, for example none for com.example.signed.
        assertEquals(new ArrayList<String>(), reported);

        // Installed after the scan, so only the package-added broadcast can get it checked.
        install("org.connectbot", OTHER_CERT, ACCESSIBILITY);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.connectbot")));
        // Idling delivers the broadcast, and drain then waits for the checks it queued. Those
        // checks must find both the accessibility request and the denylisted name.
        shadowOf(Looper.getMainLooper()).idle();
        drain(scanner);
        assertTrue(reported.toString(), reportedOnce("org.connectbot", R.string.threat_perm_denylist));
        assertTrue(reported.toString(), reportedOnce("org.connectbot", R.string.threat_pkg_denylist));
        assertEquals(new ArrayList<String>(), reported);
    }

    @Test
    public void modeTwoTrustsOnlyTheRecordedCertificateUnderItsName() throws Exception {
        ThreatDetector.instance = new ThreatDetector((title, message) -> reported.add(title + "|" + message));
        // Both packages carry the recorded certificate and accessibility, yet only
        // com.example.signed is expected to be reported. In this mode the certificate therefore
        // clears only the name the pkgdb asset records it for.
        install("com.example.trusted", KNOWN_CERT, ACCESSIBILITY);
        install("com.example.signed", KNOWN_CERT, ACCESSIBILITY);

        DetectorConfig config = new DetectorConfig();
        config.settings.permissionCheckEnabled = true;
        config.settings.signatureCheckEnabled = true;
        config.settings.verificationMode = 2;
        // Here the app's own package is allowed; the first test makes the app device owner
        // instead.
        config.settings.allowedPackages.add(context.getPackageName());
        PackageScanner scanner = new PackageScanner(context, config);
        scanner.scan();
        drain(scanner);

        assertTrue(reported.toString(), reportedOnce("com.example.signed", R.string.threat_perm_denylist));
        assertEquals(new ArrayList<String>(), reported);
    }
}
