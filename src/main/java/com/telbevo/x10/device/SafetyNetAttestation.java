package com.telbevo.x10.device;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;

import app.attestation.AttestationStatement;
import app.threats.ThreatDetector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.webtoken.JsonWebSignature;
import com.telbevo.tdm.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.http.conn.ssl.DefaultHostnameVerifier;

/**
 * This worker runs SafetyNet attestation once a network is connected and warns when the verdict
 * changes.
 */
public class SafetyNetAttestation extends Worker {
    /**
     * A single thread means the success and failure listeners run one at a time.
     */
    public static final Executor executor = Executors.newFixedThreadPool(1);

    public SafetyNetAttestation(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        int googlePlayServicesAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Only SUCCESS proceeds, and any other value asks WorkManager to retry. Success is returned
        // before the attestation answer arrives.
        if (googlePlayServicesAvailability == ConnectionResult.SUCCESS) {
            performAttestation(context);
            return ListenableWorker.Result.success();
        } else {
            return ListenableWorker.Result.retry();
        }
    }

    /**
     * Schedule attestation work
     */
    public static void scheduleAttestationWork(Context context) {
        WorkManager instance = WorkManager.getInstance(context);
        String workName = "safetynet_attestation";

        // Cancel any previous schedule
        instance.cancelAllWorkByTag(workName);

        // Create a Constraints object that defines when the task should run
        Constraints.Builder builder = new Constraints.Builder();
        // The work runs only when a network is connected.
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();

        // Schedule a work request
        WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(SafetyNetAttestation.class);
        workBuilder.addTag(workName);
        workBuilder.setConstraints(constraints);
        WorkRequest workRequest = workBuilder.build();
        instance.enqueue(workRequest);
    }

    /**
     * Performs the Android Device Verification using SafetyNet
     */
    public static void performAttestation(final Context context) {
        // Check for required API key
        final String apiKey = ThreatDetector.safetyNetApiKey;
        // Without a key, an error is reported and nothing is rescheduled.
        if (apiKey == null) {
            ThreatDetector.instance.reportError(context.getString(R.string.error_no_safetynet_api_key));
            return;
        }

        // Random nonce for this request.
        final String nonce = UUID.randomUUID().toString();

        // Convert the nonce String to bytes to be used in the attestation request.
        byte[] nonceBytes = nonce.getBytes(StandardCharsets.UTF_8);

        // Send the attestation request
        Task<SafetyNetApi.AttestationResponse> task = SafetyNet.getClient(context).attest(nonceBytes, apiKey);

        OnSuccessListener<SafetyNetApi.AttestationResponse> successListener = response -> {

            // The stored value is an index into states, written as status - 1. The default
            // 0 maps to states[0]. A stored index past the end of the array throws.
            int[] states = {1, 2, 3, 4, 5};
            // Fetch the last known status
            int i = context.getSharedPreferences("x10.checks", Context.MODE_PRIVATE)
                .getInt("attestation", 0);
            int lastState = states[i];
            int status;
            int severity;
            final DefaultHostnameVerifier hostnameVerifier = new DefaultHostnameVerifier();

            // Retrieve the device verification result (JWS) from the response object.
            String jwsResult = response.getJwsResult();

            try {
                // Parse the JWS and verify its signature
                JsonWebSignature.Parser jwsParser = new JsonWebSignature.Parser(GsonFactory.getDefaultInstance());
                jwsParser.setPayloadClass(AttestationStatement.class);
                JsonWebSignature decoded = jwsParser.parse(jwsResult);
                X509Certificate receivedSignedCertificate = decoded.verifySignature();

                if (receivedSignedCertificate == null) {
                    // Status 5 covers every failure: no certificate, a nonce mismatch, a parse or
                    // signature error, or a bad encoding.
                    status = 5;
                } else {
                    // The signing certificate must be issued to attest.android.com
                    hostnameVerifier.verify("attest.android.com", receivedSignedCertificate);

                    AttestationStatement claims = (AttestationStatement) decoded.getPayload();

                    // Get the nonce from the JWS.
                    try {
                        String decodedNonce = new String(claims.getNonce(), "UTF-8");

                        // Check the nonce
                        if (nonce != null && nonce.equals(decodedNonce)) {
                            // Both verdicts pass, one of them fails, or both fail
                            if (claims.isCtsProfileMatch() && claims.hasBasicIntegrity()) {
                                status = 1;
                            } else {
                                if (claims.isCtsProfileMatch() || claims.hasBasicIntegrity()) {
                                    if (!claims.isCtsProfileMatch()) status = 2;
                                    else status = 3;
                                }
                                else status = 4;
                            }
                        } else {
                            status = 5;
                        }
                    } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
                        status = 5;
                    }
                }

            } catch (GeneralSecurityException | IOException gse) {
                status = 5;
            }

            // Warnings exist only for severities 1 to 3. Any other severity notifies nothing.
            severity = status - 1;
            // Review security state if it changes
            if (status != lastState && status != 5) {
                switch (severity) {
                    case 1:
                        ThreatDetector.instance.report(context.getString(R.string.threat_no_cts_profile_match), context.getString(R.string.desc_no_cts_profile_match));
                        break;
                    case 2:
                        ThreatDetector.instance.report(context.getString(R.string.threat_no_basic_integrity), context.getString(R.string.desc_no_basic_integrity));
                        break;
                    case 3:
                        ThreatDetector.instance.report(context.getString(R.string.threat_no_cts_match_and_no_integrity), context.getString(R.string.desc_no_cts_match_and_no_integrity));
                        break;
                }
            } else if (status == 5) {
                scheduleAttestationWork(context);
            }

            // Update the last known state
            context.getSharedPreferences("x10.checks", Context.MODE_PRIVATE)
                .edit().putInt("attestation", status - 1).apply();
        };
        task.addOnSuccessListener(executor, successListener);

        // Any failure reschedules, so the attempt repeats once a network is connected again.
        OnFailureListener failureListener = exception -> scheduleAttestationWork(context);
        task.addOnFailureListener(executor, failureListener);
    }
}
