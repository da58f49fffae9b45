// Stand-in for the USB mass-storage library, which is not served: a partition of a stick.
package app.usb.partition;

import app.usb.fs.FileSystem;

public class Partition {
    public final FileSystem fileSystem;

    public Partition(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }
}
