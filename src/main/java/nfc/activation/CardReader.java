/*
 * Wraps an IsoDep connection to exchange APDUs with the activation card. transceive sends a
 * command's bytes and wraps the reply. activate builds the licence request, sends it, and turns
 * the reply into a SignedLicence or, depending on the status word, one of the nested exceptions.
 */
package nfc.activation;

import android.nfc.tech.IsoDep;

import apdu.CommandApdu;
import apdu.ResponseApdu;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class CardReader {

    public final IsoDep isoDep;

    /**
     * Checked exceptions that activate raises for the card's error status words;
     * ActivationFragment maps each one to a status message.
     */
    public static class IncorrectPinException extends Exception {}
    public static class BlockedException extends Exception {}
    public static class LicenceExceededException extends Exception {}
    public static class CardNotConfiguredException extends Exception {}

    public final ResponseApdu transceive(CommandApdu command) throws IOException {
        // Sends a copy of the command bytes, so nothing in the transceive path can change the
        // command object's array.
        final byte[] received = isoDep.transceive(command.bytes.clone());
        return new ResponseApdu(received);
    }

    public CardReader(IsoDep isoDep) {
        this.isoDep = isoDep;
    }
    public SignedLicence activate(short vendor, short app, String snString)
            throws IOException,
            CardNotConfiguredException,
            LicenceExceededException,
            IncorrectPinException,
            BlockedException {
        final byte[] serialNumber = snString.getBytes(StandardCharsets.UTF_8);
        final short snLen = (short)serialNumber.length;
        // Lays out vendor, app and serial length as big-endian shorts, then the UTF-8 serial,
        // zero-padded to 26 bytes. For example, serial "SN-42" gives 6 header bytes, 5 serial
        // bytes and 15 zero bytes. A serial longer than 20 bytes makes put throw
        // BufferOverflowException.
        final byte[] a = ByteBuffer.allocate(26)
                .putShort(vendor)
                .putShort(app)
                .putShort(snLen)
                .put(serialNumber)
                .array();
        final byte dataSet = (byte)0xB0;
        final byte licenceResourceId = (byte)0x30;
        final CommandApdu command = new CommandApdu(dataSet, licenceResourceId, (byte)0, (byte)0, a, 0);
        final ResponseApdu response = transceive(command);
        final int status = response.statusWord();
        switch(status) {
            case 0x9000: {
                SignedLicence l = new SignedLicence();
                // The last two bytes are the status word, so they are dropped before the licence
                // fields are parsed.
                final byte[] result = new byte[response.bytes.length - 2];
                System.arraycopy(response.bytes, 0, result, 0, result.length);
                final ByteBuffer bb = ByteBuffer.wrap(result);
                // Nine bytes is the fixed part: three shorts, the active flag and the signature
                // length.
                if (bb.remaining() < 9) {
                    throw new IOException("Malformed licence response");
                }
                l.vendorId = bb.getShort();
                l.appId = bb.getShort();
                l.version = bb.getShort();
                final byte active = bb.get();
                // A zero byte means enabled, the same inverted flag that SignedLicence writes to a
                // parcel.
                l.enabled = active==0?true:false;
                final short sigLen = bb.getShort();
                // Rejects a negative length or one longer than the bytes left, so bb.get cannot
                // run short; any bytes after the signature are ignored.
                if (sigLen < 0 || sigLen > bb.remaining()) {
                    throw new IOException("Malformed licence response");
                }
                l.signature = new byte[sigLen];
                bb.get(l.signature, 0, sigLen);
                return l;
            }
            case 0x7005: {
                throw new CardNotConfiguredException();
            }
            case 0x7001: {
                throw new IncorrectPinException();
            }
            case 0x7002: {
                throw new LicenceExceededException();
            }
            case 0x7003: {
                throw new BlockedException();
            }
            default: {
                // Every other status word becomes an IOException whose message shows the status in
                // decimal, e.g. 0x6A82 appears as 27266.
                throw new IOException("Command failed (" + response.statusWord() + ")");
            }
        }
    }

}
