/*
 * Lets byte-offset reads and writes run on a device that only moves whole blocks. Each call turns
 * the byte offset into a block index shifted by a fixed block offset and handles a partial first
 * block by reading it whole. It then moves the rest in one delegate call, padded up to a block
 * multiple. Both buffers must be array-backed, because array() is used directly.
 */
package app.io.aligned;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AlignedBlockDevice implements BlockDevice {

    public final BlockDevice delegate;
    /**
     * Number of blocks added to every block index before it reaches the delegate.
     */
    public final int offset;

    public AlignedBlockDevice(BlockDevice delegate, int partitionOffset, int defaultsMask) {
        // Bit 2 of the mask selects the default block offset of 0.
        if ((defaultsMask & 2) != 0) partitionOffset = 0;
        this.delegate = delegate;
        this.offset = partitionOffset;
    }

    /**
     * Uses the given offset as it is, with no mask.
     */
    public AlignedBlockDevice(BlockDevice delegate, int partitionOffset) {
        this.delegate = delegate;
        this.offset = partitionOffset;
    }

    @Override
    public void read(long deviceOffset, ByteBuffer dest) {
        // allocate tmp (blockSize bytes size) when deviceOffset is not aligned
        long currentBlock = deviceOffset / getBlockSize() + offset;
        if (deviceOffset % getBlockSize() != 0) {
            ByteBuffer firstBlock = ByteBuffer.allocate(getBlockSize());
            delegate.read(currentBlock, firstBlock);
            // clear resets position and limit after the delegate's read, so the in-block offset is
            // measured from the start of the block.
            firstBlock.clear();
            firstBlock.position((int)(deviceOffset % getBlockSize()));
            // Copies no more than the block's tail or what dest can take: with 100 bytes wanted,
            // min(100, 24) gives 24, and block 12 comes next.
            int toCopy = Math.min(dest.remaining(), firstBlock.remaining());
            firstBlock.limit(firstBlock.position() + toCopy);
            dest.put(firstBlock);
            currentBlock++;
        }
        if (dest.remaining() > 0) {
            final ByteBuffer buf;
            if (dest.remaining() % getBlockSize() != 0) {
                // Rounds up to whole blocks: 76 bytes left gives 76 + 512 - 76 = 512.
                int alignedSize = dest.remaining() + getBlockSize() - dest.remaining() % getBlockSize();
                buf = ByteBuffer.allocate(alignedSize);
                buf.limit(alignedSize);
            } else {
                // When the length is already a block multiple, the delegate reads straight into
                // dest with no copy.
                buf = dest;
            }
            delegate.read(currentBlock, buf);
            if (dest.remaining() % getBlockSize() != 0) {
                // Copies only the bytes dest asked for out of the padded buffer.
                System.arraycopy(buf.array(), 0, dest.array(), dest.position(), dest.remaining());
            }
            // Marks dest as fully filled on both paths.
            dest.position(dest.limit());
        }
    }

    @Override
    public void write(long deviceOffset, ByteBuffer src) {
        long currentBlock = deviceOffset / getBlockSize() + offset;
        // allocate tmp (blockSize bytes size) when deviceOffset is not aligned
        if (deviceOffset % getBlockSize() != 0) {
            // An unaligned start is a read-modify-write: the whole block is read, the new bytes
            // are laid over it at the in-block offset, and the block is written back, so its other
            // bytes keep their stored values.
            ByteBuffer tmp = ByteBuffer.allocate(getBlockSize());
            delegate.read(currentBlock, tmp);
            tmp.clear();
            tmp.position((int)(deviceOffset % getBlockSize()));
            final int toCopy = Math.min(tmp.remaining(), src.remaining());
            tmp.put(src.array(), src.position(), toCopy);
            src.position(src.position() + toCopy);
            // Rewinds so that the whole block is written, not just the bytes after the put.
            tmp.clear();
            delegate.write(currentBlock, tmp);
            currentBlock++;
        }

        if (src.remaining() > 0) {
            final ByteBuffer buf;
            if (src.remaining() % getBlockSize() != 0) {
                // Same rounding as in read; the tail is copied into a fresh block-multiple buffer
                // and src is marked consumed.
                int alignedSize = src.remaining() + getBlockSize() - src.remaining() % getBlockSize();
                buf = ByteBuffer.allocate(alignedSize);
                buf.limit(alignedSize);
                System.arraycopy(src.array(), src.position(), buf.array(), 0, src.remaining());
                src.position(src.limit());
            } else {
                // Block-multiple lengths are written directly from src.
                buf = src;
            }
            delegate.write(currentBlock, buf);
        }
    }

    @Override
    public void sync() throws IOException, InterruptedException {
        delegate.sync();
    }

    @Override
    public int getBlockSize() {
        return delegate.getBlockSize();
    }

}
