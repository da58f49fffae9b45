package app.scan;

import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateDigest {
    /**
     * SHA-256 over the DER-encoded X.509 certificate, turned into lower-case hex by BaseEncoding; database
     * digests are compared with equals, so both must use this exact text form.
     */
    public static String digest(Signature signature) throws SignatureChecker.DigestException {
        try (InputStream input = new ByteArrayInputStream(signature.toByteArray())) {
            CertificateFactory factory = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) factory.generateCertificate(input);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] digest = messageDigest.digest(cert.getEncoded());
            return BaseEncoding.base16().lowerCase().encode(digest);
        } catch (Exception e) {
            // Every parsing, hashing or stream failure becomes this single checked exception.
            throw new SignatureChecker.DigestException();
        }
    }
}
