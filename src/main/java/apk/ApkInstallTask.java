/*
 * Streams one document from the content resolver into AppInstaller.installApk as a single session.
 */
package apk;

import android.content.Context;
import android.net.Uri;

import app.installer.AppInstaller;
import app.logging.AppLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * Installs the APK behind a picked document through one PackageInstaller session.
 */
public class ApkInstallTask implements Runnable {
    public final Context context;
    public final Uri uri;

    public ApkInstallTask(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Length -1 leaves the size unknown to the session, and progress is ignored.
            AppInstaller.installApk(context, in, "package.apk", -1, done -> { });
        } catch (IOException e) {
            // Failures are only logged; nothing reports them to the caller.
            AppLog.logger.error(e, "Unable to install %s", uri);
        }
    }
}
