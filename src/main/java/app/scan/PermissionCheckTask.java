/*
 * Checks one package for denylisted permission requests on the checker's executor and reports a
 * threat when one is found. The task reads the allow list, settings, DAO, context and report text
 * from its PermissionChecker; allowed, uninstalled and system packages end it early. Depending on
 * the verification mode, a signing certificate found in the package database exempts the package
 * from the permission test; any other mode value leaves the permission test alone to decide.
 */
package app.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.appcompat.widget.PackageWithSignatures;

import app.packages.SignatureRecord;

import app.threats.ThreatDetector;

public class PermissionCheckTask implements Runnable {
    public final PermissionChecker checker;
    public final String packageName;

    public PermissionCheckTask(PermissionChecker checker, String name) {
        this.checker = checker;
        this.packageName = name;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Checked here as well because PermissionChecker.checkPackage queues tasks without any
        // filtering, unlike the full scan.
        if (this.checker.allowedPackages.contains(this.packageName)) {
            return;
        }
        PackageManager pm = this.checker.context.getPackageManager();

        PackageInfo packageInfo;
        try {
            // From Android P on, signingInfo is filled instead of signatures, so the flag chosen
            // must match the field that the mode checks below read.
            packageInfo = pm.getPackageInfo(this.packageName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_PERMISSIONS
                    : PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // A package removed between queueing and running leaves nothing to check.
            return;
        }

        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            // System application, skip
            return;
        }

        // Mode 2: a package known to the database is trusted when signed with one of its recorded certificates
        if (this.checker.settings.verificationMode == 2) {
            PackageWithSignatures known = this.checker.packageDao.findPackageByName(packageInfo.packageName);
            // An unknown package (null from the lookup) is not exempted and falls through to the
            // permission test.
            boolean verified = known != null && matchesRecordedSignature(packageInfo, known);
            if (verified) {
                return;
            }
        }

        // Mode 3: a package signed with a known certificate is trusted
        if (this.checker.settings.verificationMode == 3) {
            boolean signatureMatch = false;
            // With several signers the current APK signers are used; with one signer the rotation
            // history is used, so a certificate anywhere in that history can match.
            Signature[] signatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? packageInfo.signingInfo.hasMultipleSigners()
                        ? packageInfo.signingInfo.getApkContentsSigners()
                        : packageInfo.signingInfo.getSigningCertificateHistory()
                    : packageInfo.signatures;
            for (Signature signature : signatures) {
                try {
                    String certDigest = CertificateDigest.digest(signature);
                    // Counts database signature rows with exactly this digest text; any count
                    // above zero means some known package shares the certificate.
                    long matches = this.checker.packageDao.countSignaturesByDigest(certDigest);
                    if (matches > 0L) {
                        signatureMatch = true;
                    }
                } catch (SignatureChecker.DigestException ignored) {}
            }
            if (signatureMatch) {
                return;
            }
        }

        // Stops at the first requested permission found in PERMISSION_DENYLIST; a package that
        // requests no permissions (null array) is never reported.
        boolean hadDeny = false;
        String[] requested = packageInfo.requestedPermissions;
        if (requested != null) {
            for (String req : requested) {
                if (!PermissionChecker.PERMISSION_DENYLIST.contains(req)) {
                    continue;
                }
                hadDeny = true;
                break;
            }
        }

        if (hadDeny) {
            ThreatDetector.instance.reportThreat(
                    packageInfo.packageName,
                    this.checker.threatName,
                    this.checker.description
            );
        }
    }

    /**
     * Returns true at the first certificate whose digest equals a digest recorded for this
     * package; certificates that fail to digest and null recorded digests are skipped, and a
     * missing signature array on either side gives false.
     */
    private static boolean matchesRecordedSignature(PackageInfo packageInfo, PackageWithSignatures known) {
        Signature[] signatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? packageInfo.signingInfo.hasMultipleSigners()
                    ? packageInfo.signingInfo.getApkContentsSigners()
                    : packageInfo.signingInfo.getSigningCertificateHistory()
                : packageInfo.signatures;
        if (signatures == null || known.signatures == null) {
            return false;
        }
        for (Signature signature : signatures) {
            try {
                String certDigest = CertificateDigest.digest(signature);
                for (SignatureRecord signatureRecord : known.signatures) {
                    if (signatureRecord.sha256digest != null && signatureRecord.sha256digest.equals(certDigest)) {
                        return true;
                    }
                }
            } catch (SignatureChecker.DigestException ignored) {}
        }
        return false;
    }
}
