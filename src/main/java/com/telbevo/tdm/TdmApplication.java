/*
 * Starts the app process: on creation it registers a SIM listener, checks the SIM, and then runs
 * the post-unlock startup either at once or after the user unlocks, depending on whether per-user
 * storage encryption is active and still locked. The post-unlock step lazily builds the
 * configuration, application, hidden-apps preference and policy helpers, reapplies stored policy
 * after an OS upgrade, and on the Professional edition starts threat monitoring. The edition is a
 * string in the licence preferences file, read by getEdition and written by setEdition. A static
 * instance set in the constructor lets components such as the device admin receiver reach this
 * object.
 */
package com.telbevo.tdm;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserManager;

import androidx.preference.PreferenceManager;

import androidx.preference.PreferenceDataStore;

import com.telbevo.tdm.applets.wipe.SimChangedReceiver;
import com.telbevo.tdm.setupwizard.SetupWizard;

import app.devicepolicy.PolicyApplier;
import app.threat.ThreatDetectionManager;
import app.di.HiltApplication;
import app.di.LicenseTier;
import app.wipe.SimChangeChecker;

import management.ApplicationManager;
import management.ConfigurationManager;

import app.logging.AppLog;

public class TdmApplication extends HiltApplication {

    /**
     * Set by the constructor; getInstance returns null until the application object exists.
     */
    private static TdmApplication INSTANCE = null;

    public static final String LICENCE_PREFS = "licence_prefs";

    public static final String HIDE_APPS_SHARED_PREFS = "hidden_apps_prefs";

    public static final String KEY_EDITION = "edition";

    private ConfigurationManager configurationManager;

    private ApplicationManager applicationManager;

    private PreferenceDataStore hideAppsPreferenceDataStore;

    private PolicyApplier policyFileManager;

    public ThreatDetectionManager threatManager;

    @Override
    public void onCreate() {
        super.onCreate();

        enableDebuggingOnDebugBuilds();

        // SIM listening and the SIM check run on every start, before any wait for user unlock.
        SimChangedReceiver.registerSimListener(getApplicationContext());
        SimChangeChecker.checkSim(getApplicationContext());

        DevicePolicyManager devicePolicyManager =
                getSystemService(DevicePolicyManager.class);
        UserManager userManager = getSystemService(UserManager.class);

        // Only per-user encryption can leave startup waiting; any other status goes straight to
        // the post-unlock tasks.
        boolean deviceCreatesStorageKey =
                devicePolicyManager.getStorageEncryptionStatus() == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER;

        if (deviceCreatesStorageKey && !userManager.isUserUnlocked()) {
            // We need to wait for the key to exist before we can perform our tasks, so register a
            // receiver that will wait till the user is unlocked, then go ahead.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_UNLOCKED);
            // The unlock action arrives as a broadcast; until then none of the post-unlock helpers
            // exist.
            registerReceiver(new UserUnlockedReceiver(), filter);
        } else {
            // We're set, so pretend that we got the intent
            AppLog.logger.debug("Either the device doesn't use FBE or the CE is already unlocked");
            onCredentialEncryptionUnlocked();
        }
    }

    private void enableDebuggingOnDebugBuilds() {
    }

    /**
     * Each helper is created only when its field is still null, so a repeated call keeps the
     * existing objects; the hidden-apps preferences file backs both the application manager and
     * the preference data store.
     */
    public void onCredentialEncryptionUnlocked() {
        AppLog.logger.debug("Performing post-credential-encryption unlocked app startup tasks");

        DevicePolicyManager dpm = getSystemService(DevicePolicyManager.class);
        PackageManager pm = getPackageManager();
        ComponentName adminComponent = DeviceAdminReceiver.getAdminComponent(this);
        UserManager um = getSystemService(UserManager.class);
        if (configurationManager == null) {
            configurationManager = new ConfigurationManager(this, dpm, adminComponent);
        }
        SharedPreferences sharedPreferences = getSharedPreferences(HIDE_APPS_SHARED_PREFS, MODE_PRIVATE);
        if (applicationManager == null) {
            applicationManager = new ApplicationManager(sharedPreferences, dpm, pm, um, adminComponent);
        }
        if (hideAppsPreferenceDataStore == null) {
            hideAppsPreferenceDataStore = new app.settings.PrefsWrapper(sharedPreferences);
        }
        if (policyFileManager == null) {
            policyFileManager = new PolicyApplier(this);
        }

        // Must follow the policyFileManager assignment, because the reapply step reads that field.
        applyPolicyIfSystemUpdated();

        if (getEdition() == LicenseTier.PROFESSIONAL) {
            // Threat monitoring starts only on the Professional edition and only when
            // threatManager is non-null; this class reads the field but does not assign it.
            if (threatManager != null) {
                threatManager.startMonitoring();
                threatManager.runChecks();
            }
        }
    }

    /**
     * Reads the edition name from the licence preferences, defaulting to STANDARD when absent.
     * valueOf needs an exact constant name, so a stored "PROFESSIONAL" yields PROFESSIONAL, while
     * "professional" throws, is logged with the raw text, and STANDARD is returned.
     */
    public LicenseTier getEdition() {
        LicenseTier edition = LicenseTier.STANDARD;
        String raw = "unknown";
        try {
            raw = getSharedPreferences(LICENCE_PREFS, MODE_PRIVATE)
                    .getString(KEY_EDITION, LicenseTier.STANDARD.name());
            edition = LicenseTier.valueOf(raw);
        } catch (IllegalArgumentException e) {
            AppLog.logger.error(e, "Invalid edition value: %s", raw);
        }
        return edition;
    }

    public void setEdition(LicenseTier edition) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getEdition sees the new tier.
        getSharedPreferences(LICENCE_PREFS, MODE_PRIVATE)
            .edit()
            .putString(KEY_EDITION, edition.name())
            .apply();
    }

    /**
     * Reapplies stored policy when the OS SDK level has risen since the last recorded run. The
     * recorded level defaults to N when absent, so a device at SDK 30 with no record counts as
     * updated. Example: recorded 28 and now 30 runs the O, P, Q and R blocks, skips S, then stores
     * 30.
     */
    private void applyPolicyIfSystemUpdated() {
        final int FIRST_VERSION_SDK = Build.VERSION_CODES.N;
        SharedPreferences sharedPreferences = getSharedPreferences("system", Context.MODE_PRIVATE);
        int lastUsedSdk = sharedPreferences.getInt("SDK_INT", FIRST_VERSION_SDK);
        SharedPreferences setupWizardPreferences = getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
        int setupWizardStep = setupWizardPreferences.getInt("step", SetupWizard.INITIAL_STEP);

        // Setup wizard steps up to 4 come before the first policy write, so there is nothing yet
        // to reapply; the SDK record is left untouched so the check happens on a later start.
        if (setupWizardStep <= 4) {
            // The SUW hasn't yet set up the initial state of the policy, so we can't reapply it until
            // it's done.
            AppLog.logger.debug("Not checking for system update because SUW hasn't applied policy yet");
            return;
        }

        if (Build.VERSION.SDK_INT > lastUsedSdk) {
            AppLog.logger.debug("System has been updated from %d to %d", lastUsedSdk, Build.VERSION.SDK_INT);
            PolicyApplier policyApplier = policyFileManager;
            // Policy values come from the default shared preferences of the applier's context,
            // each read with its own fallback.
            SharedPreferences policyPrefs = PreferenceManager.getDefaultSharedPreferences(policyApplier.context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                policyApplier.devicePolicyManager.setOrganizationName(policyApplier.adminComponent, policyPrefs.getString("organization_name", ""));
                policyApplier.devicePolicyManager.setBackupServiceEnabled(policyApplier.adminComponent, policyPrefs.getBoolean("enable_backup_service", true));
                // Each setUserRestriction call receives the stored allow_* value unchanged,
                // defaulting to false when the key is absent.
                policyApplier.setUserRestriction(UserManager.DISALLOW_BLUETOOTH, policyPrefs.getBoolean("allow_bluetooth", false));
                policyApplier.setUserRestriction(UserManager.DISALLOW_BLUETOOTH_SHARING, policyPrefs.getBoolean("allow_bluetooth_sharing", false));
                policyApplier.setUserRestriction(UserManager.DISALLOW_AUTOFILL, policyPrefs.getBoolean("allow_autofill", false));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Builds the keyguard bitmask: each allow_* key that is false adds its disable
                // flag, and all keys default to true, giving 0 when nothing is stored. Example:
                // allow_fingerprint_unlock and allow_camera_keyguard both false gives
                // KEYGUARD_DISABLE_FINGERPRINT | KEYGUARD_DISABLE_SECURE_CAMERA.
                int value = 0;
                if (!policyPrefs.getBoolean("allow_trust_agents", true)) value |= DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS;
                if (!policyPrefs.getBoolean("allow_fingerprint_unlock", true)) value |= DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !policyPrefs.getBoolean("allow_face_unlock", true))  value |= DevicePolicyManager.KEYGUARD_DISABLE_FACE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !policyPrefs.getBoolean("allow_iris_unlock", true)) value |= DevicePolicyManager.KEYGUARD_DISABLE_IRIS;
                if (!policyPrefs.getBoolean("allow_unredacted_notifications", true)) value |= DevicePolicyManager.KEYGUARD_DISABLE_UNREDACTED_NOTIFICATIONS;
                if (!policyPrefs.getBoolean("allow_camera_keyguard", true)) value |= DevicePolicyManager.KEYGUARD_DISABLE_SECURE_CAMERA;
                if (!policyPrefs.getBoolean("allow_secure_notifications", true)) value |= DevicePolicyManager.KEYGUARD_DISABLE_SECURE_NOTIFICATIONS;
                policyApplier.devicePolicyManager.setKeyguardDisabledFeatures(policyApplier.adminComponent, value);
                policyApplier.devicePolicyManager.setStartUserSessionMessage(policyApplier.adminComponent, policyPrefs.getString("start_user_session_message", ""));
                policyApplier.setUserRestriction(UserManager.DISALLOW_CONFIG_DATE_TIME, policyPrefs.getBoolean("allow_config_date_time", false));
                policyApplier.setUserRestriction(UserManager.DISALLOW_CONFIG_LOCALE, policyPrefs.getBoolean("allow_config_locale", false));
                policyApplier.setUserRestriction(UserManager.DISALLOW_CONFIG_LOCATION, policyPrefs.getBoolean("allow_config_location", false));
                policyApplier.setUserRestriction(UserManager.DISALLOW_CONFIG_SCREEN_TIMEOUT, policyPrefs.getBoolean("allow_config_screen_timeout", false));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                policyApplier.setUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES_GLOBALLY, policyPrefs.getBoolean("allow_unknown_sources", false));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                policyApplier.devicePolicyManager.setCommonCriteriaModeEnabled(policyApplier.adminComponent, policyPrefs.getBoolean("common_criteria_mode", false));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                boolean usbDataSignalingState = policyPrefs.getBoolean("usb_data_signaling_enabled", true);
                // This DevicePolicyManager call takes no admin component, unlike the calls above;
                // the stored default is enabled.
                policyApplier.devicePolicyManager.setUsbDataSignalingEnabled(usbDataSignalingState);
            }

            // Recording the new level last means an exception from an earlier call leaves the old
            // level stored, so the reapply runs again on the next start.
            sharedPreferences.edit().putInt("SDK_INT", Build.VERSION.SDK_INT).apply();
        }
    }

    public static TdmApplication getInstance() {
        return INSTANCE;
    }

    public PreferenceDataStore getHideAppsPreferenceDataStore() {
        return hideAppsPreferenceDataStore;
    }

    public PolicyApplier getPolicyFileManager() {
        // Builds a new PolicyApplier on every call instead of returning the policyFileManager
        // field built at unlock.
        return new PolicyApplier(this);
    }

    public TdmApplication() {
        // Publishes this object for getInstance as soon as the platform constructs it, before
        // onCreate runs.
        INSTANCE = this;
    }
}
