/*
 * The JSON parser fills the @Key fields by field name from the decoded payload; absent booleans
 * stay false.
 */
package app.attestation;

import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.api.client.util.Base64;
import com.google.api.client.util.Key;

/**
 * The claims of a SafetyNet attestation, read from its JWS payload.
 */
public class AttestationStatement extends JsonWebSignature.Payload {
    @Key
    private String nonce;

    @Key
    private boolean ctsProfileMatch;

    @Key
    private boolean basicIntegrity;

    public byte[] getNonce() {
        // Decodes the stored base64 text on every call and returns new bytes each time.
        return Base64.decodeBase64(nonce);
    }

    public boolean isCtsProfileMatch() {
        return ctsProfileMatch;
    }

    public boolean hasBasicIntegrity() {
        return basicIntegrity;
    }
}
