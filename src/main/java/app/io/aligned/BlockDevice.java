/*
 * Minimal block device contract; AlignedBlockDevice passes block indices, not byte offsets, as the
 * offset argument.
 */
package app.io.aligned;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BlockDevice {
    void read(long offset, ByteBuffer targets);
    void write(long offset, ByteBuffer targets);
    void sync() throws IOException, InterruptedException;
    int getBlockSize();
}
