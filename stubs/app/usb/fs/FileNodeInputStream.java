// Stand-in for the USB mass-storage library, which is not served: reads a file on a stick.
package app.usb.fs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileNodeInputStream extends InputStream {
    public final InputStream inputStream;

    public FileNodeInputStream(FileNode fileNode) throws IOException {
        this.inputStream = new FileInputStream(fileNode.file);
    }

    @Override
    public int read() throws IOException {
        return inputStream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return inputStream.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }
}
