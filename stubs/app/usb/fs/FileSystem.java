// Stand-in for the USB mass-storage library, which is not served: the file system of a partition.
package app.usb.fs;

public class FileSystem {
    public final FileNode root;

    public FileSystem(FileNode root) {
        this.root = root;
    }

    public FileNode rootDirectory() {
        return root;
    }
}
