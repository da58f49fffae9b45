/*
 * Wizard step that runs activation as an activity for result and acts on its answer. onCreate
 * registers the launcher. onResume either skips activation on a device without NFC or launches the
 * activity once. The callback stores the licensed edition, drops the password step for the
 * standard edition and advances, or relaunches activation when the result is not valid.
 */
package app.setup.security;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.datepicker.SetupStep;
import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;
import com.telbevo.tdm.setupwizard.SetupWizard;
import com.telbevo.tdm.setupwizard.activation.ActivationActivity;

import app.di.LicenseTier;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActivationFragment extends SetupStep {

    /**
     * Registered in onCreate, before the fragment starts, so it already exists when onResume
     * launches it.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> activationLauncher;
    /**
     * Stops a new launch each time the fragment resumes. Once set it stays true for this instance,
     * so after the first launch only the result callback relaunches.
     */
    public AtomicBoolean launchedFlag = new AtomicBoolean(false);

    public ActivationFragment(SetupHost host) {
        super(host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register the ActivityResultCallback in onCreate
        activationLauncher = registerForActivityResult(
                new d.StartActivityForResult(),
                new androidx.activity.result.ActivityResultCallback() {
                    @Override
                    public void onActivityResult(Object o) {
                        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                        // handle activation result
                        boolean isValidated = false;
                        // A cancelled result, a missing data intent, or is_valid absent or false
                        // all leave isValidated false and lead to a relaunch below. The step is
                        // left only with a valid result.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            isValidated = result.getData().getBooleanExtra("is_valid", false);
                            if (isValidated){
                                boolean isPro = result.getData().getBooleanExtra("is_professional", false);
                                LicenseTier edition = LicenseTier.STANDARD;
                                // For the standard edition the wizard's password step is taken out
                                // of its step list before nextStep runs. The professional edition
                                // keeps it.
                                if (isPro) {
                                    edition = LicenseTier.PROFESSIONAL;
                                } else {
                                    ((SetupWizard)host).steps.remove(((SetupWizard) host).passwordStep);
                                }
                                TdmApplication.getInstance()
                                        .setEdition(edition);
                            }
                        }
                        // Example: RESULT_OK with is_valid=true and is_professional=false gives
                        // edition STANDARD, removes the password step and advances.
                        // RESULT_CANCELED opens activation again.
                        if (isValidated) {
                            ((SetupWizard)host).nextStep();
                        } else {
                            // go back to activation activity
                            Intent intent = new Intent(getContext(), ActivationActivity.class);
                            // The relaunch goes through the same launcher, so its result comes
                            // back to this callback, repeating until a result is valid.
                            activationLauncher.launch(intent, null);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activation, container, false);
        // The layout may lack a cancel button. When it has one, the button asks the wizard to show
        // its cancel dialog.
        Button cancelButton = view.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SetupWizard)host).showCancelDialog();
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If getPackageManager returns null, noNfc stays false and the normal activation launch is
        // taken.
        boolean noNfc = false;
        PackageManager pm = getContext().getPackageManager();
        // Check if the device has NFC hardware
        if(pm != null) {
            noNfc = !pm.hasSystemFeature(PackageManager.FEATURE_NFC);
        }
        // Without NFC the edition is set to professional and the wizard advances without showing
        // activation. This check runs on every resume, before the launch flag is looked at.
        if (noNfc) {
            TdmApplication.getInstance()
                    .setEdition(LicenseTier.PROFESSIONAL);
            ((SetupWizard) host).nextStep();
            return;
        }
        // getAndSet returns the old value. The first resume sees false and launches; later resumes
        // see true and do nothing.
        if (!launchedFlag.getAndSet(true)) {
            Intent intent = new Intent(getContext(), ActivationActivity.class);
            activationLauncher.launch(intent, null);
        }
    }
}
