/*
 * install() lists the root folder, keeps files ending in ".apk" and feeds each to installApk in
 * order. It reports overall progress before every file and the bytes copied while each file is
 * written. Any IOException stops the loop, logs it and calls onFailure instead of onComplete. The
 * static installApk is also used on its own for single documents.
 */
package app.installer;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import app.logging.AppLog;
import app.usb.UsbStorageDevice;
import app.usb.fs.FileNode;
import app.usb.fs.FileNodeInputStream;

/**
 * Installs the APKs found in the top folder of a USB stick's first partition, one PackageInstaller
 * session each, and reports its progress to the listener.
 */
public class AppInstaller {
    public interface Listener {
        void onOverallProgress(int current, int total);

        void onProgress(int current, int total);

        void onComplete();

        void onFailure();
    }

    public final Context context;
    public final Listener listener;

    public AppInstaller(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void install(UsbStorageDevice device) {
        try {
            List<FileNode> apks = new ArrayList<>();
            for (FileNode fileNode : device.partitions.get(0).fileSystem.rootDirectory().listFiles()) {
                // Only files directly in the root are taken; subfolders are not searched.
                if (!fileNode.isDirectory() && fileNode.getName().endsWith(".apk")) {
                    apks.add(fileNode);
                }
            }
            for (int i = 0; i < apks.size(); i++) {
                // Reports the index before each file starts: 0 of 3, 1 of 3 and 2 of 3, then 3 of
                // 3 after the loop.
                listener.onOverallProgress(i, apks.size());
                FileNode apk = apks.get(i);
                AppLog.logger.info("Installing %s", apk.getName());
                try (InputStream in = new FileNodeInputStream(apk)) {
                    installApk(context, in, apk.getName(), apk.getLength(),
                            done -> listener.onProgress(done, (int) apk.getLength()));
                }
            }
            // With no APKs this still reports 0 of 0 and then calls onComplete.
            listener.onOverallProgress(apks.size(), apks.size());
            listener.onComplete();
        } catch (IOException e) {
            AppLog.logger.error(e, "Unable to install apps from USB");
            listener.onFailure();
        }
    }

    /**
     * Writes one APK into a new PackageInstaller session and commits it, reporting the bytes
     * written after each chunk. The system reports the outcome to com.telbevo.tdm.INSTALL_STATUS.
     */
    public static void installApk(Context context, InputStream in, String name, long length,
            IntConsumer progress) throws IOException {
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        // Each APK gets its own full-install session, so one commit covers one package.
        int sessionId = packageInstaller.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        PackageInstaller.Session session = packageInstaller.openSession(sessionId);
        // The length tells the session how many bytes to expect; -1 marks the size as unknown.
        try (OutputStream out = session.openWrite(name, 0, length)) {
            byte[] buffer = new byte[65536];
            int done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                // done is a running total, so a 150000-byte file reports 65536, 131072 and then
                // 150000.
                done += read;
                progress.accept(done);
            }
            // fsync flushes the written bytes to disk before the stream closes and the session
            // commits.
            session.fsync(out);
        }
        // Using sessionId as the request code keeps each session's PendingIntent distinct;
        // FLAG_MUTABLE lets the system add the status extras.
        PendingIntent statusIntent = PendingIntent.getBroadcast(context, sessionId, new Intent("com.telbevo.tdm.INSTALL_STATUS"), PendingIntent.FLAG_MUTABLE);
        session.commit(statusIntent.getIntentSender());
        session.close();
    }
}
