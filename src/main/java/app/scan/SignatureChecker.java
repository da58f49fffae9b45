/*
 * Reports installed packages that are listed in the package database but signed by none of the
 * certificates recorded for them. A full scan and a single-package check both queue a job on the
 * shared executor, fetch signing data, look the package up by name, and pass any database entry to
 * verifySignatures, which digests each certificate and compares it with the recorded digests.
 * Packages absent from the database are never reported here.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.PackageWithSignatures;

import com.telbevo.tdm.R;

import app.packages.PackageDao;
import app.packages.SignatureRecord;

import app.threats.ThreatDetector;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class SignatureChecker implements PackageChecker {

    public final Context context;
    public final String threatName;
    public final String description;
    public final PackageDao packageDao;
    public final ExecutorService executor;

    public SignatureChecker(
            Context context,
            PackageDao packageDao,
            ExecutorService executor
    ) {
        this.context = context;
        this.threatName = context.getString(R.string.threat_app_sig_mismatch);
        this.description = context.getString(R.string.desc_app_sig_mismatch);
        this.packageDao = packageDao;
        this.executor = executor;
    }

    @Override // app.scan.PackageChecker
    public void scan() {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                PackageManager pm = SignatureChecker.this.context.getPackageManager();
                if (pm == null) {
                    // The job ends here with no package checked.
                    ThreatDetector.instance.reportError("Cannot obtain package manager");
                    return;
                }
                // This flag must match the field verifySignatures reads: signingInfo from Android
                // P on, signatures before that.
                List<PackageInfo> installedPackages = pm.getInstalledPackages(
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                        ? PackageManager.GET_SIGNING_CERTIFICATES
                                        : PackageManager.GET_SIGNATURES
                );

                for (PackageInfo packageInfo : installedPackages) {
                    // System apps are not checked during a full scan.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        continue;
                    }
                    // A null result means the package is unknown to the database, which is not
                    // treated as a mismatch.
                    PackageWithSignatures verification = SignatureChecker.this.packageDao.findPackageByName(packageInfo.packageName);
                    if (verification != null) {
                        verifySignatures(SignatureChecker.this, packageInfo, verification);
                    }
                }
            }
        });
    }

    @Override // app.scan.PackageChecker
    public void checkPackage(String packageName) {
        this.executor.submit(new Runnable() {
            @Override
            @SuppressLint({"PackageManagerGetSignatures"})
            public void run() {
                PackageManager pm = SignatureChecker.this.context.getPackageManager();
                if (pm == null) {
                    ThreatDetector.instance.reportError("Cannot obtain package manager");
                    return;
                }
                try {
                    PackageInfo packageInfo;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                    } else {
                        packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    }
                    PackageWithSignatures verification = SignatureChecker.this.packageDao.findPackageByName(packageInfo.packageName);
                    if (verification != null) {
                        verifySignatures(SignatureChecker.this, packageInfo, verification);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package removed before the job runs is logged and not reported.
                    Log.e("SignatureChecker", "Package not found: " + packageName);
                }
            }
        });
    }

    /**
     * Static so both scan paths share it; reports one threat with the checker's text unless some
     * certificate digest equals some recorded digest. For example, an app with one certificate
     * whose digest matches neither of two recorded rows is reported once.
     */
    public static void verifySignatures(SignatureChecker checker, PackageInfo packageInfo, PackageWithSignatures verification) {
        boolean hasMatch = false;
        // Same certificate choice as in the permission task: the current signers for multi-signer
        // APKs, otherwise the full rotation history.
        Signature[] signatures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? packageInfo.signingInfo.hasMultipleSigners()
                    ? packageInfo.signingInfo.getApkContentsSigners()
                    : packageInfo.signingInfo.getSigningCertificateHistory()
                : packageInfo.signatures;
        for (Signature signature : signatures) {
            try {
                String certDigest = CertificateDigest.digest(signature);
                for (SignatureRecord signatureRecord : verification.signatures) {
                    if (signatureRecord.sha256digest.equals(certDigest)) {
                        hasMatch = true;
                        break;
                    }
                }
                // The inner break only leaves the record loop; this test then leaves the
                // certificate loop as well.
                if (hasMatch) {
                    break;
                }
            } catch (DigestException e) {
                Log.e(
                        "Signature Verification",
                        "Error digesting package signature for " + packageInfo.packageName
                );
            }
        }
        // Reached when every certificate was tried without a match, including when every digest
        // failed.
        if (!hasMatch) {
            ThreatDetector.instance.reportThreat(
                    packageInfo.packageName,
                    checker.threatName,
                    checker.description
            );
        }
    }

    /**
     * Checked exception thrown by CertificateDigest.digest for any parsing or hashing failure;
     * callers catch it per certificate and move on to the next one.
     */
    public static class DigestException extends Exception {}
}
