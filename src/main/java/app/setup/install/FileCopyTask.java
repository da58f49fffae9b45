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

    public FileCopyTask(Context context, FileNode fileNode, InstallListener installListener) {
        this.source = fileNode;
        this.listener = installListener;
    }

    @Override
    public void run() {
        Path path = Paths.get(this.source.getAbsolutePath(), new String[0]);

        List<FileNode> arrayList;
        try {
            arrayList = collectFiles(this.source);
        } catch (IOException unused) {
            InstallListener installListener = this.listener;
            final InstallFragment.UnattendedProgressCallback progressCallback = (InstallFragment.UnattendedProgressCallback) installListener;
            progressCallback.fragment.requireActivity().runOnUiThread(new DispatchTask(progressCallback, "Unable to read files", 4));
            return;
        }
        Path path2 = Paths.get(Environment.getExternalStorageDirectory().getAbsolutePath(), new String[0]);
        InstallListener installListener2 = this.listener;
        int size = arrayList.size();
        final InstallFragment.UnattendedProgressCallback progressCallback2 = (InstallFragment.UnattendedProgressCallback) installListener2;

        progressCallback2.fragment.requireActivity().runOnUiThread(new ProgressRunnable(progressCallback2, 0, size, 1));
        Path path3 = Paths.get("Android", new String[0]);
        try {
            Iterator<FileNode> it = arrayList.iterator();
            int i = 0;
            while (it.hasNext()) {
                FileNode next = it.next();
                FileNodeInputStream fileNodeInputStream = new FileNodeInputStream(next);
                try (fileNodeInputStream) {
                    Path relativize = path.relativize(Paths.get(next.getAbsolutePath(), new String[0]));
                    // Files below the Android folder are not copied
                    if (!relativize.startsWith(path3)) {
                        Path resolve = path2.resolve(relativize);
                        resolve.getParent().toFile().mkdirs();
                        Files.copy(fileNodeInputStream, resolve, StandardCopyOption.REPLACE_EXISTING);
                        i++;
                        InstallListener installListener3 = this.listener;
                        int size2 = arrayList.size();
                        final InstallFragment.UnattendedProgressCallback progressCallback3 = (InstallFragment.UnattendedProgressCallback) installListener3;
                        progressCallback3.fragment.requireActivity().runOnUiThread(new ProgressRunnable(progressCallback3, i, size2, 1));
                    }
                }
            }
            InstallListener installListener4 = this.listener;
            final InstallFragment.UnattendedProgressCallback progressCallback4 = (InstallFragment.UnattendedProgressCallback) installListener4;
            progressCallback4.fragment.requireActivity().runOnUiThread(new ClearEventsAndSetupTask(progressCallback4, 7));
        } catch (IOException unused2) {
            InstallListener installListener5 = this.listener;
            final InstallFragment.UnattendedProgressCallback progressCallback5 = (InstallFragment.UnattendedProgressCallback) installListener5;
            progressCallback5.fragment.requireActivity().runOnUiThread(new DispatchTask(progressCallback5, "Error copying files", 4));
        }
    }

    // Recursively lists files, leaving out apks, trash info and the credential and policy files
    public final List<FileNode> collectFiles(FileNode fileNode) throws IOException {
        ArrayList<FileNode> arrayList = new ArrayList<>();
        for (FileNode fileNode2 : fileNode.listFiles()) {
            if (fileNode2.isDirectory()) {
                arrayList.addAll(collectFiles(fileNode2));
            } else if (!fileNode2.getName().endsWith(".apk") && !fileNode2.getName().endsWith(".trashinfo") && !fileNode2.getName().equals("user") && !fileNode2.getName().equals("admin") && !fileNode2.getName().equals("policy.tdm")) {
                arrayList.add(fileNode2);
            }
        }
        return arrayList;
    }

}
