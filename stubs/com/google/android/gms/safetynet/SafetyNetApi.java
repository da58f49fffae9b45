// Stand-in for play-services-safetynet, which is not served: the response type the app reads.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class AttestationResponse {
        public String getJwsResult() {
            // Always null in this stub, while the real response returns the attestation's JWS
            // string.
            return null;
        }
    }
}
