/*
 * Wraps the raw response bytes as given and reads the status word from the last two.
 */
package apdu;

/**
 * An ISO 7816-4 response APDU: the response data followed by the status bytes SW1 SW2.
 */
public final class ResponseApdu {
    public final byte[] bytes;

    public ResponseApdu(byte[] bytes) {
        this.bytes = bytes;
    }

    public int statusWord() {
        // For example, a tail of 0x90 0x00 gives 0x9000; at least two bytes are needed.
        return ((bytes[bytes.length - 2] & 0xff) << 8) | (bytes[bytes.length - 1] & 0xff);
    }

    public int getStatusWord() {
        return statusWord();
    }
}
