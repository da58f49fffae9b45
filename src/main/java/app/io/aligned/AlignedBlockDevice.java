package app.io.aligned;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AlignedBlockDevice implements BlockDevice {

    public final BlockDevice delegate;
    public final int offset;

    public AlignedBlockDevice(BlockDevice d, int partitionOffset, int defaultsMask) {
        // Bit 2 of the mask selects the default block offset of 0.
        if ((defaultsMask & 2) != 0) partitionOffset = 0;
        this.delegate = d;
        this.offset = partitionOffset;
    }

    public AlignedBlockDevice(BlockDevice d, int partitionOffset) {
        this.delegate = d;
        this.offset = partitionOffset;
    }

    @Override
    public void read(long deviceOffset, ByteBuffer m) {
        // allocate tmp (blockSize bytes size) when deviceOffset is not aligned
        long currentBlock = deviceOffset / getBlockSize() + offset;
        if (deviceOffset % getBlockSize() != 0) {
            ByteBuffer firstBlock = ByteBuffer.allocate(getBlockSize());
            delegate.read(currentBlock, firstBlock);
            firstBlock.clear();
            firstBlock.position((int)(deviceOffset % getBlockSize()));
            int toCopy = Math.min(m.remaining(), firstBlock.remaining());
            firstBlock.limit(firstBlock.position() + toCopy);
            m.put(firstBlock);
            currentBlock++;
        }
        if (m.remaining() > 0) {
            final ByteBuffer buf;
            if (m.remaining() % getBlockSize() != 0) {
                int alignedSize = m.remaining() + getBlockSize() - m.remaining() % getBlockSize();
                buf = ByteBuffer.allocate(alignedSize);
                buf.limit(alignedSize);
            } else {
                buf = m;
            }
            delegate.read(currentBlock, buf);
            if (m.remaining() % getBlockSize() != 0) {
                System.arraycopy(buf.array(), 0, m.array(), m.position(), m.remaining());
            }
            m.position(m.limit());
        }
    }

    @Override
    public void write(long deviceOffset, ByteBuffer m) {
        long currentBlock = deviceOffset / getBlockSize() + offset;
        // allocate tmp (blockSize bytes size) when deviceOffset is not aligned
        if (deviceOffset % getBlockSize() != 0) {
            ByteBuffer tmp = ByteBuffer.allocate(getBlockSize());
            delegate.read(currentBlock, tmp);
            tmp.clear();
            tmp.position((int)(deviceOffset % getBlockSize()));
            final int toCopy = Math.min(tmp.remaining(), m.remaining());
            tmp.put(m.array(), m.position(), toCopy);
            m.position(m.position() + toCopy);
            tmp.clear();
            delegate.write(currentBlock, tmp);
            currentBlock++;
        }

        if (m.remaining() > 0) {
            final ByteBuffer buf;
            if (m.remaining() % getBlockSize() != 0) {
                int alignedSize = m.remaining() + getBlockSize() - m.remaining() % getBlockSize();
                buf = ByteBuffer.allocate(alignedSize);
                buf.limit(alignedSize);
                System.arraycopy(m.array(), m.position(), buf.array(), 0, m.remaining());
                m.position(m.limit());
            } else {
                buf = m;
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
