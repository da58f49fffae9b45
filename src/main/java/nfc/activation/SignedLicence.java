/*
 * Holds a licence decoded from the card, checks its RSA signature, and implements Parcelable so it
 * can be put into a Bundle or Intent. writeToParcel and the private Parcel constructor must keep
 * the same field order: three widened shorts, the inverted enabled byte, the signature length,
 * then the signature bytes.
 */
package nfc.activation;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;

public final class SignedLicence implements Parcelable {
    public short vendorId;
    public short appId;
    public short version;
    public boolean enabled = false;
    public byte[] signature;

    public static final Creator<SignedLicence> CREATOR = new Creator() {
        @Override
        public SignedLicence createFromParcel(Parcel source) {
            return new SignedLicence(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SignedLicence[size];
        }
    };

    public SignedLicence() {}

    /**
     * Checks a SHA256withRSA signature over vendorId and appId as big-endian shorts followed by
     * the UTF-8 serial. version and enabled are not part of the signed data, so changing them does
     * not change the result.
     */
    public boolean verify(RSAPublicKey publicKey, String serial) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        java.security.Signature verify = java.security.Signature.getInstance("SHA256withRSA");
        verify.initVerify(publicKey);
        final byte[] a = ByteBuffer.allocate(4)
                .putShort(vendorId)
                .putShort(appId)
                .array();
        final byte[] b = serial.getBytes(StandardCharsets.UTF_8);
        verify.update(a);
        verify.update(b);
        return verify.verify(signature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The shorts are widened to ints here and narrowed back in the Parcel constructor.
        dest.writeInt(vendorId);
        dest.writeInt(appId);
        dest.writeInt(version);
        // stored inverted: 0 means enabled
        dest.writeByte(enabled?(byte)0:(byte)1);
        // The constructor reads this length first to size the array before readByteArray fills it;
        // signature must be non-null here.
        dest.writeInt(signature.length);
        dest.writeByteArray(signature);
    }

    private SignedLicence(Parcel in) {
        vendorId = (short)in.readInt();
        appId = (short)in.readInt();
        final int version_ = in.readInt();
        version = (short) version_;
        final byte enabled_ = in.readByte();
        enabled = enabled_ == 0 ? true : false;
        final int len = in.readInt();
        signature = new byte[len];
        in.readByteArray(signature);
    }
}
