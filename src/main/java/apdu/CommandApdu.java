/*
 * Serialises one short command APDU into bytes at construction; this class writes the array only
 * in the constructor.
 */
package apdu;

/**
 * An ISO 7816-4 command APDU in the short form: header CLA INS P1 P2, then Lc and the data when
 * there is data, then Le when a response length is expected (256 is written as 0).
 */
public final class CommandApdu {
    public final byte[] bytes;

    public CommandApdu(int cla, int ins, int p1, int p2, byte[] data, int ne) {
        // Null data counts as no data, so no Lc byte is written.
        this(cla, ins, p1, p2, data, 0, data == null ? 0 : data.length, ne);
    }

    public CommandApdu(int cla, int ins, int p1, int p2, byte[] data, int dataOffset, int dataLength, int ne) {
        // Lc takes one byte plus the data, or nothing; for example, 3 data bytes and ne 256 give 4
        // + 4 + 1 = 9 bytes, with the last byte 0.
        int lc = dataLength > 0 ? 1 + dataLength : 0;
        bytes = new byte[4 + lc + (ne > 0 ? 1 : 0)];
        bytes[0] = (byte) cla;
        bytes[1] = (byte) ins;
        bytes[2] = (byte) p1;
        bytes[3] = (byte) p2;
        if (dataLength > 0) {
            bytes[4] = (byte) dataLength;
            System.arraycopy(data, dataOffset, bytes, 5, dataLength);
        }
        if (ne > 0) {
            bytes[bytes.length - 1] = (byte) ne;
        }
    }
}
