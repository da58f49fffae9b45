package com.telbevo.tdm.setupwizard;

import app.logging.AppLog;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.credentials.CredentialManager;
import app.di.LicenseTier;
import app.setup.install.InstallFragment;
import app.setup.security.ActivationFragment;
import app.setup.security.AdminLockFragment;
import app.setup.security.AppInstallFragment;
import app.setup.security.BaseSetupActivity;
import app.setup.security.LegalFragment;
import app.setup.security.PolicyFragment;
import app.setup.security.SetupCompleteFragment;
import app.setup.security.SetupHost;
import app.setup.security.SplashFragment;
import app.setup.security.StayInWizardListener;
import app.setup.security.UserLockFragment;
import app.setup.security.WipeDataListener;

import com.telbevo.tdm.R;
import com.telbevo.tdm.TdmApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Steps the user through provisioning the device.
 */
public class SetupWizard extends BaseSetupActivity implements SetupHost {
    public static final int INITIAL_STEP = 0;
    public InstallFragment passwordStep;
    public CredentialManager credentialStore;
    public int currentStep = INITIAL_STEP;
    /**
     * The persisted "step" value is an index into this list. Reordering or inserting steps changes
     * where a resumed wizard lands.
     */
    public final List<Fragment> steps = new ArrayList<>();
    /**
     * This flag is set when a step change happens while the activity is not resumed. onResume
     * clears it with getAndSet, so the deferred swap runs once.
     */
    public final AtomicBoolean pendingTransition = new AtomicBoolean(false);

    public void showCancelDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(SetupWizard.this);
        adb.setMessage(R.string.cancel_now_resets);

        adb.setPositiveButton(R.string.factory_reset, new WipeDataListener(this));

        adb.setNegativeButton(R.string.cancel, new StayInWizardListener(this));
        adb.create().show();
    }

    public void skipToLastStep() {
        // This targets the last entry, which onCreate always makes SetupCompleteFragment. The
        // index is saved so that a restart resumes there.
        currentStep = steps.size() - 1;
        SharedPreferences preferences = getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
        preferences.edit().putInt("step", currentStep).apply();
        // Committing a fragment transaction after state has been saved throws
        // IllegalStateException, so the swap is deferred until the activity is resumed.
        if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            AppLog.logger.debug("next() called, activity is at least RESUMED, calling moveNextNow()");
            showCurrentStep();
        } else {
            AppLog.logger.debug("next() called but activity isn't RESUMED");
            pendingTransition.set(true);
        }
    }

    public final void showCurrentStep() {
        AppLog.logger.debug("Attempting to move to step %d", currentStep);
        // An index at or past the end of the list means every step is done, so setup completes
        // instead of swapping a fragment.
        if (currentStep < steps.size()) {
            AppLog.logger.debug("Swapping fragments");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_holder, steps.get(currentStep));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            AppLog.logger.debug("No more steps, finishing setup");
            completeSetup();
        }
    }

    public void nextStep() {
        // The new index is persisted before the swap, so an interruption mid-transition resumes at
        // the new step.
        currentStep++;
        SharedPreferences preferences = getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
        preferences.edit().putInt("step", currentStep).apply();
        if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            AppLog.logger.debug("next() called, activity is at least RESUMED, calling moveNextNow()");
            showCurrentStep();
        } else {
            AppLog.logger.debug("next() called but activity isn't RESUMED");
            pendingTransition.set(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_wizard);

        SharedPreferences preferences = getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
        // This restores the saved index, which is 0 on first run.
        currentStep = preferences.getInt("step", INITIAL_STEP);

        passwordStep = new InstallFragment(this, credentialStore);
        steps.add(new SplashFragment(this));
        steps.add(new LegalFragment(this));
        steps.add(new ActivationFragment(this));
        // ActivationFragment drops this step for STANDARD, and an index saved after activation
        // counts from that shorter list.
        if (currentStep <= 2 || TdmApplication.getInstance().getEdition() == LicenseTier.PROFESSIONAL) {
            steps.add(passwordStep);
        }
        steps.add(new AppInstallFragment(this));
        steps.add(new PolicyFragment(this));
        steps.add(new AdminLockFragment(this));

        boolean userPasscodeSet;
        synchronized (credentialStore.lock) {
            userPasscodeSet = credentialStore.preferences.getBoolean("user_pin_set", false);
        }
        // The user lock step is added only when no user PIN is set. Below O it is always added;
        // from O it also needs an active reset password token.
        if (!userPasscodeSet) {
            // Reset password tokens only exist from Android O onwards
            boolean resetTokenAvailable;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                resetTokenAvailable = true;
            } else {
                synchronized (credentialStore.lock) {
                    // An existing token is reused; a new one is created only when none exists. It
                    // is then checked for being active.
                    if (credentialStore.getResetToken() == null) {
                        credentialStore.createResetToken();
                    }
                    resetTokenAvailable = credentialStore.devicePolicyManager
                            .isResetPasswordTokenActive(credentialStore.adminComponent);
                }
            }
            if (resetTokenAvailable) {
                steps.add(new UserLockFragment(this, credentialStore));
            }
        }
        // This step is always last, so skipToLastStep lands here.
        steps.add(new SetupCompleteFragment(this));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }

        // The list can be shorter than when the index was saved. Example: with UserLockFragment
        // there are 9 steps and the complete step has index 8. If the PIN has since been set there
        // are only 8 steps, so index 8 goes straight to completeSetup.
        if (currentStep < steps.size()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_holder, steps.get(currentStep));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            completeSetup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below 28 the boot receiver cannot request lock task mode, so it is started here.
        // IllegalArgumentException is logged so the wizard still continues.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                startLockTask();
                AppLog.logger.debug("Started lock task mode");
            } catch (IllegalArgumentException e) {
                AppLog.logger.warn(e, "Unable to start lock task");
            }
        }

        if(pendingTransition.getAndSet(false)) {
            AppLog.logger.debug("Proceeding to next step following a transition when paused");
            showCurrentStep();
        } else {
            AppLog.logger.debug("On Resume, no wizard transition");
        }
    }

    /**
     * Mark user setup complete and prevent the provisioning activity from starting again.
     */
    public void completeSetup() {
        SharedPreferences preferences = getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);

        // "finished" is written first, so the boot receiver disables itself on the next boot even
        // if later steps here do not complete.
        preferences.edit().putBoolean("finished", true).apply();

        // Leave lock task mode
        stopLockTask();

        // Enabled components that we need
        ComponentName adminPolicyActivity = new ComponentName("com.telbevo.tdm",
                "com.telbevo.tdm.policy.editor.AdminPolicyActivity");
        ComponentName brightnessToggle = new ComponentName("com.telbevo.tdm",
                "com.telbevo.tdm.applets.BrightnessToggle");
        getPackageManager().setComponentEnabledSetting(adminPolicyActivity,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(brightnessToggle,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // Disable components that we don't need anymore
        ComponentName adbActivity = new ComponentName("com.telbevo.tdm",
                "com.telbevo.tdm.setupwizard.AdbEnableActivity");
        ComponentName wizardActivity = new ComponentName("com.telbevo.tdm",
                "com.telbevo.tdm.setupwizard.SetupWizard");
        ComponentName autoStart = new ComponentName("com.telbevo.tdm",
                "com.telbevo.tdm.setupwizard.OnBootReceiver");

        getPackageManager().setComponentEnabledSetting(adbActivity,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(autoStart,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        // On this model the flags are 0 rather than DONT_KILL_APP, so disabling the wizard may
        // stop the app's process before finish() runs. That is why this call comes last.
        if(Build.MODEL.equals("DF8A-MX6DQ")) {
            getPackageManager().setComponentEnabledSetting(wizardActivity,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    0);
        } else {
            getPackageManager().setComponentEnabledSetting(wizardActivity,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Override the back button so that people can't escape the setup wizard
        // NOOP
    }
}
