/*
 * Background task that copies every collected file under a USB source folder to external storage,
 * keeping each file's path relative to that folder. It gathers the list first, then posts a
 * ProgressRunnable to the UI thread after each copy. When all copies succeed it posts a
 * ClearEventsAndSetupTask; if listing or copying throws, it posts a DispatchTask with an error
 * message instead. The listener must be the fragment's UnattendedProgressCallback, because it is
 * cast to reach the fragment's activity.
 */
package app.setup.install;

import android.content.Context;
import android.os.Environment;

import androidx.appcompat.widget.ClearEventsAndSetupTask;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.usb.fs.FileNode;
import app.usb.fs.FileNodeInputStream;
import app.setup.security.ProgressRunnable;
import app.fragments.DispatchTask;

public class FileCopyTask implements Runnable {
    public final FileNode source;
    public final InstallListener listener;

    public FileCopyTask(Context context, FileNode source, InstallListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each file path is made relative to this root, so "docs/a.txt" under the source ends up
        // at "<external storage>/docs/a.txt".
        Path sourceRoot = Paths.get(this.source.getAbsolutePath());

        List<FileNode> files;
        try {
            files = collectFiles(this.source);
        } catch (IOException unused) {
            final InstallFragment.UnattendedProgressCallback progressCallback = (InstallFragment.UnattendedProgressCallback) this.listener;
            progressCallback.fragment.requireActivity().runOnUiThread(new DispatchTask(progressCallback, "Unable to read files", 4));
            return;
        }
        Path targetRoot = Paths.get(Environment.getExternalStorageDirectory().getAbsolutePath());
        final InstallFragment.UnattendedProgressCallback progressCallback = (InstallFragment.UnattendedProgressCallback) this.listener;

        // A starting progress of 0 is posted before any copy. The total counts every collected
        // file, including those later skipped under Android, so copied can finish below total.
        progressCallback.fragment.requireActivity().runOnUiThread(new ProgressRunnable(progressCallback, 0, files.size(), 1));
        Path androidFolder = Paths.get("Android");
        try {
            Iterator<FileNode> it = files.iterator();
            int copied = 0;
            while (it.hasNext()) {
                FileNode file = it.next();
                FileNodeInputStream fileNodeInputStream = new FileNodeInputStream(file);
                try (fileNodeInputStream) {
                    Path relativePath = sourceRoot.relativize(Paths.get(file.getAbsolutePath()));
                    // Files below the Android folder are not copied
                    if (!relativePath.startsWith(androidFolder)) {
                        Path target = targetRoot.resolve(relativePath);
                        // Missing parent folders are created first, because Files.copy does not
                        // create them. REPLACE_EXISTING overwrites files that are already there.
                        target.getParent().toFile().mkdirs();
                        Files.copy(fileNodeInputStream, target, StandardCopyOption.REPLACE_EXISTING);
                        copied++;
                        progressCallback.fragment.requireActivity().runOnUiThread(new ProgressRunnable(progressCallback, copied, files.size(), 1));
                    }
                }
            }
            // This runs only when every file was handled without an IOException. The first failure
            // leaves the loop and skips this completion task.
            progressCallback.fragment.requireActivity().runOnUiThread(new ClearEventsAndSetupTask(progressCallback, 7));
        } catch (IOException unused2) {
            progressCallback.fragment.requireActivity().runOnUiThread(new DispatchTask(progressCallback, "Error copying files", 4));
        }
    }

    // Recursively lists files, leaving out apks, trash info and the credential and policy files
    public final List<FileNode> collectFiles(FileNode fileNode) throws IOException {
        ArrayList<FileNode> files = new ArrayList<>();
        // The walk is depth-first, and a directory's files replace the directory in the list. The
        // result therefore holds only files, never directories, and an empty folder contributes
        // nothing.
        for (FileNode child : fileNode.listFiles()) {
            if (child.isDirectory()) {
                files.addAll(collectFiles(child));
            } else if (!child.getName().endsWith(".apk") && !child.getName().endsWith(".trashinfo") && !child.getName().equals("user") && !child.getName().equals("admin") && !child.getName().equals("policy.tdm")) {
                files.add(child);
            }
        }
        return files;
    }

}
