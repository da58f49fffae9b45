package com.telbevo.x10.device;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.attestation.AttestationStatement;
import app.status.SecurityEventSeverity;
import app.threats.ThreatDetector;
import app.util.Strings;

import b3.e;
import b3.f_2;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.telbevo.tdm.R;

import e3.l_2;
import e3.t_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import l2.d_2;

import app.request.d0_2;
import app.request.e0_2;
import app.request.m_2;
import app.request.n_2;

import y2.h_2;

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
        Context context = mAppContext;
        int googlePlayServicesAvailability = k2.d_2.c.d(mAppContext);
        // Only 0 proceeds, and any other value asks WorkManager to retry. Success is returned
        // before the attestation answer arrives.
        if (googlePlayServicesAvailability == 0) {
            performAttestation(context);
            return new ListenableWorker.Result.Success();
        } else {
            return new ListenableWorker.Result.Retry();
        }
    }

    /**
     * Schedule attestation work
     */
    public static void scheduleAttestationWork(Context context) {
        WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
        String workName = "safetynet_attestation";

        // Cancel any previous schedule
        instance.c(workName);

        // Create a Constraints object that defines when the task should run
        Constraints.Builder builder = new Constraints.Builder();
        // The work runs only when a network is connected.
        builder.mRequiredNetworkType = NetworkType.CONNECTED;
        Constraints constraints = new Constraints(builder);

        // Schedule a work request
        WorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(SafetyNetAttestation.class);
        workBuilder.mTags.add(workName);
        workBuilder.mWorkSpec.constraints = constraints;
        WorkRequest build = workBuilder.build();
        instance.enqueue(build);
    }

    /**
     * Performs the Android Device Verification using SafetyNet
     */
    public static void performAttestation(final Context context) {
        // Check for required API key
        final String apiKey = ThreatDetector.safetyNetApiKey;
        // Without a key, an error is reported and nothing is rescheduled.
        if (apiKey == null) {
            ThreatDetector.callback.onError(context.getString(R.string.error_no_safetynet_api_key));
            return;
        }

        // Random nonce for this request.
        final String nonce = UUID.randomUUID().toString();

        // Convert the nonce String to bytes to be used in the attestation request.
        byte[] nonceBytes = nonce.getBytes(StandardCharsets.UTF_8);

        // Send the attestation request and turn its pending result into a task
        d_2 apiClient = new f_2(context).h;
        BasePendingResult pendingResult = apiClient.a(new h_2(apiClient, nonceBytes, apiKey));
        b3.d_2 attestationResponse = new b3.d_2();
        e0_2 responseConverter = new e0_2(attestationResponse);
        n_2 statusConverter = m_2.a;
        TaskCompletionSource taskSource = new TaskCompletionSource<>();
        pendingResult.a(new d0_2(pendingResult, taskSource, responseConverter, statusConverter));
        t_2 task = taskSource.a;

        OnSuccessListener<Object> successListener = result -> {
            f.p_2 response = (b3.d_2) result;

            // The stored value is an index into states, written as ordinalOf(status). The default
            // 0 maps to states[0]. A stored index past the end of the array throws.
            int[] states = Strings.statusValues();
            // Fetch the last known status
            int i = context.getSharedPreferences("x10.checks", Context.MODE_PRIVATE)
                .getInt("attestation", 0);
            int lastState = states[i];
            int status;
            int severity;
            final o7.a_2 hostnameVerifier = new o7.b_2();

            // Retrieve the device verification result (JWS) from the response object.
            String jwsResult = ((e) response.a).g();

            try {
                // Parse the JWS and verify its signature
                l4.a_2.b_2 jwsParser = new l4.a_2.b_2(k4.a_2.a_3.a);
                jwsParser.c = AttestationStatement.class;
                l4.a_2 decoded = jwsParser.a(jwsResult);
                X509Certificate receivedSignedCertificate = decoded.a();

                if (receivedSignedCertificate == null) {
                    // Status 5 covers every failure: no certificate, a nonce mismatch, a parse or
                    // signature error, or a bad encoding.
                    status = 5;
                } else {
                    // The signing certificate must be issued to attest.android.com
                    hostnameVerifier.c("attest.android.com", receivedSignedCertificate);

                    AttestationStatement claims = (AttestationStatement) decoded.b;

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
            severity = SecurityEventSeverity.ordinalOf(status);
            // Review security state if it changes
            if (status != lastState) {
                switch (severity) {
                    case 1:
                        ThreatDetector.callback.onThreatDetected(context.getString(R.string.threat_no_cts_profile_match), context.getString(R.string.desc_no_cts_profile_match));
                        break;
                    case 2:
                        ThreatDetector.callback.onThreatDetected(context.getString(R.string.threat_no_basic_integrity), context.getString(R.string.desc_no_basic_integrity));
                        break;
                    case 3:
                        ThreatDetector.callback.onThreatDetected(context.getString(R.string.threat_no_cts_match_and_no_integrity), context.getString(R.string.desc_no_cts_match_and_no_integrity));
                        break;
                }
            } else if (status == 5) {
                scheduleAttestationWork(context);
            }

            // Update the last known state
            context.getSharedPreferences("x10.checks", Context.MODE_PRIVATE)
                .edit().putInt("attestation", SecurityEventSeverity.ordinalOf(status)).apply();
        };
        task.b.a(new e3.n_2(executor, successListener));
        task.m();

        // Any failure reschedules, so the attempt repeats once a network is connected again.
        OnFailureListener failureListener = exception -> scheduleAttestationWork(context);
        task.b.a(new l_2(executor, failureListener));
        task.m();
    }
}
