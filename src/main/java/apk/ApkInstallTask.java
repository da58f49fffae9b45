package apk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import app.logging.AppLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        try {
            int sessionId = packageInstaller.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = session.openWrite("package.apk", 0, -1)) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                session.fsync(out);
            }
            PendingIntent statusIntent = PendingIntent.getBroadcast(context, sessionId, new Intent("com.telbevo.tdm.INSTALL_STATUS"), PendingIntent.FLAG_MUTABLE);
            session.commit(statusIntent.getIntentSender());
            session.close();
        } catch (IOException e) {
            AppLog.logger.error(e, "Unable to install %s", uri);
        }
    }
}
