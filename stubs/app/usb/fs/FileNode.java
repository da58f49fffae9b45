// Stand-in for the USB mass-storage library, which is not served: a file or folder on a stick,
// backed by a file of the host.
package app.usb.fs;

import java.io.File;
import java.io.IOException;

public class FileNode {
    public final File file;

    public FileNode(File file) {
        this.file = file;
    }

    // The entry with this name in this folder, or null when there is none.
    public FileNode search(String name) {
        File child = new File(file, name);
        return child.exists() ? new FileNode(child) : null;
    }

    public long getLength() {
        return file.length();
    }

    public FileNode[] listFiles() throws IOException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException("Unable to list " + file);
        }
        FileNode[] nodes = new FileNode[files.length];
        for (int i = 0; i < files.length; i++) {
            nodes[i] = new FileNode(files[i]);
        }
        return nodes;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public String getName() {
        return file.getName();
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }
}
