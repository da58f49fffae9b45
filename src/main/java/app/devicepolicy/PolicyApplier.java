/*
 * Moves a device policy between three places: the platform's DevicePolicyManager, the app's
 * SharedPreferences, and the Policy message assembled from builders. applyPolicy walks the policy
 * section by section and turns its flags into user restrictions, dedicated DevicePolicyManager
 * setters, keyguard mask bits and preference writes, gating many calls on the running SDK level.
 * readPolicy rebuilds a Policy from stored preferences, using a default for every absent key, and
 * savePolicy writes a Policy back under the same keys, so the two share one key layout. All three
 * also use the "hidden_apps_prefs" file; its keys are the packages applyPolicy unhides once the
 * policy no longer hides them, and only savePolicy adds keys to it.
 */
package app.devicepolicy;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.telbevo.tdm.DeviceAdminReceiver;
import com.telbevo.tdm.R;
import com.telbevo.tdm.applets.wipe.SmsWipe;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.Application;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.ConfigurationRestrictions;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.FeatureRestrictions;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.Lockscreen;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.PasswordPreferences;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.Policy;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.Security;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.ThreatDetectionConfig;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.WipeConfig;

import app.threat.ThreatPolicyMapper;

import androidx.preference.PreferenceDataStore;
import app.logging.AppLog;
import app.settings.PrefsWrapper;

import java.util.Collections;
import java.util.HashSet;

import app.wipe.SimChangeChecker;
import app.wipe.SimIdStore;

public class PolicyApplier {
    /**
     * Application context taken in the constructor, so a long-lived instance holds no Activity; it
     * backs every preferences lookup, the Toast, the SmsWipe store and the SIM helpers used below.
     */
    public final Context context;

    /**
     * Fetched once from the application context; every platform-side change made by applyPolicy
     * and applyProfileRestrictions goes through this manager.
     */
    public final DevicePolicyManager devicePolicyManager;
    /**
     * This app's admin receiver, passed as the admin argument to each DevicePolicyManager call
     * that takes one; the platform rejects those calls with a SecurityException unless the
     * component is an active admin with enough rights for that particular call.
     */
    public final ComponentName adminComponent;

    /**
     * Uses the application context.
     */
    public PolicyApplier(Context context) {
        this.context = context.getApplicationContext();
        this.devicePolicyManager = this.context.getSystemService(DevicePolicyManager.class);
        this.adminComponent = DeviceAdminReceiver.getAdminComponent(this.context);
    }

    /**
     * Applies each section only when its getter returns non-null, in a fixed order: configuration
     * restrictions, feature restrictions, password rules, security (with the wipe settings nested
     * inside it), lock screen, then hidden apps. Besides platform calls it writes three admin
     * password keys into the default preferences, the same keys savePolicy writes and readPolicy
     * reads, and it may run SimChangeChecker or blank the stored SIM id. Nothing is rolled back:
     * if one call throws, the steps already taken stay in force and the later sections are not
     * applied.
     */
    public void applyPolicy(Policy policy) {
        ConfigurationRestrictions configurationRestrictions = policy.getConfigurationRestrictions();
        if (configurationRestrictions != null) {
            // Each allow flag goes through setUserRestriction, which inverts it: false adds the
            // matching DISALLOW restriction and true clears it, so re-applying a relaxed policy
            // lifts restrictions an earlier policy added.
            setUserRestriction(UserManager.DISALLOW_CONFIG_BLUETOOTH, configurationRestrictions.getAllowConfigBluetooth());
            setUserRestriction(UserManager.DISALLOW_CONFIG_VPN, configurationRestrictions.getAllowConfigVpn());
            setUserRestriction(UserManager.DISALLOW_CONFIG_CELL_BROADCASTS, configurationRestrictions.getAllowConfigCellBroadcasts());
            setUserRestriction(UserManager.DISALLOW_CONFIG_MOBILE_NETWORKS, configurationRestrictions.getAllowConfigMobileNetworks());
            setUserRestriction(UserManager.DISALLOW_CONFIG_TETHERING, configurationRestrictions.getAllowConfigTethering());
            setUserRestriction(UserManager.DISALLOW_CONFIG_CREDENTIALS, configurationRestrictions.getAllowConfigCredentials());
            setUserRestriction(UserManager.DISALLOW_CONFIG_WIFI, configurationRestrictions.getAllowConfigWifi());

            // These four configuration restrictions are set only from Android P upward; on older
            // releases the four flags are skipped and have no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setUserRestriction(UserManager.DISALLOW_CONFIG_DATE_TIME, configurationRestrictions.getAllowConfigDateTime());
                setUserRestriction(UserManager.DISALLOW_CONFIG_LOCALE, configurationRestrictions.getAllowConfigLocale());
                setUserRestriction(UserManager.DISALLOW_CONFIG_LOCATION, configurationRestrictions.getAllowConfigLocation());
                setUserRestriction(UserManager.DISALLOW_CONFIG_SCREEN_TIMEOUT, configurationRestrictions.getAllowConfigScreenTimeout());
            }
        }

        FeatureRestrictions featureRestrictions = policy.getFeatureRestrictions();
        if (featureRestrictions != null) {

            // One flag drives three restrictions: when app installs are not allowed, installing,
            // uninstalling and controlling apps are blocked together, and allowing installs lifts
            // all three at once.
            setUserRestriction(UserManager.DISALLOW_INSTALL_APPS, featureRestrictions.getAllowAppInstalls());
            setUserRestriction(UserManager.DISALLOW_UNINSTALL_APPS, featureRestrictions.getAllowAppInstalls());
            setUserRestriction(UserManager.DISALLOW_APPS_CONTROL, featureRestrictions.getAllowAppInstalls());

            // The camera uses its own setter rather than a user restriction, and that setter takes
            // a "disabled" value, so the allow flag is negated: allowCamera false disables the
            // camera.
            devicePolicyManager.setCameraDisabled(adminComponent, !featureRestrictions.getAllowCamera());
            setUserRestriction(UserManager.DISALLOW_DEBUGGING_FEATURES, featureRestrictions.getAllowDebugging());
            setUserRestriction(UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA, featureRestrictions.getAllowMountPhysicalMedia());
            setUserRestriction(UserManager.DISALLOW_OUTGOING_BEAM, featureRestrictions.getAllowOutgoingBeam());

            setUserRestriction(UserManager.DISALLOW_SHARE_LOCATION, featureRestrictions.getAllowShareLocation());

            // Screen capture, like the camera, has a dedicated setter taking a "disabled" value,
            // hence the negation here too.
            devicePolicyManager.setScreenCaptureDisabled(adminComponent, !featureRestrictions.getAllowScreenCapture());

            setUserRestriction(UserManager.DISALLOW_USB_FILE_TRANSFER, featureRestrictions.getAllowUsbFileTransfer());

            setUserRestriction(UserManager.DISALLOW_MODIFY_ACCOUNTS, featureRestrictions.getAllowModifyAccounts());

            setUserRestriction(UserManager.DISALLOW_SAFE_BOOT, featureRestrictions.getAllowSafeBoot());
            setUserRestriction(UserManager.DISALLOW_FACTORY_RESET, featureRestrictions.getAllowFactoryReset());

            // ENSURE_VERIFY_APPS is a positive restriction, so it cannot go through
            // setUserRestriction, which adds a restriction only when its flag is false; here a
            // true flag adds it and false clears it.
            if (featureRestrictions.getEnsureVerifyApps()) {
                devicePolicyManager.addUserRestriction(adminComponent, UserManager.ENSURE_VERIFY_APPS);
            } else {
                devicePolicyManager.clearUserRestriction(adminComponent, UserManager.ENSURE_VERIFY_APPS);
            }

            // Bluetooth, Bluetooth sharing and autofill restrictions are applied only from Android
            // O upward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setUserRestriction(UserManager.DISALLOW_BLUETOOTH, featureRestrictions.getAllowBluetooth());
                setUserRestriction(UserManager.DISALLOW_BLUETOOTH_SHARING, featureRestrictions.getAllowBluetoothSharing());
                setUserRestriction(UserManager.DISALLOW_AUTOFILL, featureRestrictions.getAllowAutofill());
            }

            // The unknown-sources flag sets the per-user restriction on every version and, from
            // Android Q, the device-wide restriction as well, so both follow the same flag.
            setUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES, featureRestrictions.getAllowUnknownSources());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setUserRestriction(UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES_GLOBALLY, featureRestrictions.getAllowUnknownSources());
            }
        }

        PasswordPreferences passwordPreferences = policy.getPasswordPreferences();
        if (passwordPreferences != null) {
            // From Android S the platform's complexity levels are set directly through a setter
            // that takes no admin component; the four enum values map one to one onto the
            // DevicePolicyManager constants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                switch (passwordPreferences.getPasswordComplexity()) {
                    case NONE:
                        devicePolicyManager.setRequiredPasswordComplexity(DevicePolicyManager.PASSWORD_COMPLEXITY_NONE);
                        break;
                    case LOW:
                        devicePolicyManager.setRequiredPasswordComplexity(DevicePolicyManager.PASSWORD_COMPLEXITY_LOW);
                        break;
                    case MEDIUM:
                        devicePolicyManager.setRequiredPasswordComplexity(DevicePolicyManager.PASSWORD_COMPLEXITY_MEDIUM);
                        break;
                    case HIGH:
                        devicePolicyManager.setRequiredPasswordComplexity(DevicePolicyManager.PASSWORD_COMPLEXITY_HIGH);
                        break;
                    // Any enum value outside the four known ones is logged and treated as HIGH, so
                    // an unknown level never weakens the requirement.
                    default:
                        AppLog.logger.warn("Password complexity not recognised: defaulting to HIGH");
                        devicePolicyManager.setRequiredPasswordComplexity(DevicePolicyManager.PASSWORD_COMPLEXITY_HIGH);
                        break;
                }

            } else {
                // Password complexity is not available below SDK 31, so use password quality instead
                switch (passwordPreferences.getPasswordComplexity()) {
                    // Before S each level becomes a quality plus a minimum length: LOW is numeric
                    // with at least 4 characters, MEDIUM numeric-complex with 4, HIGH
                    // numeric-complex with 8. NONE sets only the unspecified quality and makes no
                    // length call, so the platform keeps whatever minimum length was set earlier.
                    case NONE:
                        devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED);
                        break;
                    case LOW:
                        devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_NUMERIC);
                        devicePolicyManager.setPasswordMinimumLength(adminComponent, 4);
                        break;
                    case MEDIUM:
                        devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX);
                        devicePolicyManager.setPasswordMinimumLength(adminComponent, 4);
                        break;
                    case HIGH:
                        devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX);
                        devicePolicyManager.setPasswordMinimumLength(adminComponent, 8);
                        break;
                    // An unknown value falls back to the HIGH pair (numeric-complex, 8), matching
                    // the fallback of the S-and-above branch.
                    default:
                        AppLog.logger.warn("Password complexity unrecognised: defaulting to HIGH");
                        devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX);
                        devicePolicyManager.setPasswordMinimumLength(adminComponent, 8);
                        break;
                }
            }
            // Password expiry, wipe threshold, lock timeout and history
            devicePolicyManager.setPasswordExpirationTimeout(adminComponent, passwordPreferences.getPasswordExpiration());
            // These four numeric settings are passed straight through with no range check; on the
            // platform a value of 0 turns the matching limit off. With readPolicy's defaults that
            // means 100 failed attempts before a wipe and no expiry, lock time or history limit.
            devicePolicyManager.setMaximumFailedPasswordsForWipe(adminComponent, passwordPreferences.getPasswordMaxFailedAttempts());
            devicePolicyManager.setMaximumTimeToLock(adminComponent, passwordPreferences.getScreenLockTime());
            devicePolicyManager.setPasswordHistoryLength(adminComponent, passwordPreferences.getPasswordHistoryRestriction());

            // Store the admin password settings in the default preferences
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("warn_wipe_risk", passwordPreferences.getAdminWarnWipeRisk())
                    .putString("admin_password_max_failed_attempts", String.valueOf(passwordPreferences.getAdminPasswordMaxFailedAttempts()))
                    .putBoolean("password_submit", passwordPreferences.getAdminConfirmPinWithoutTappingOk())
                    .apply();
        }

        Security security = policy.getSecurity();
        if (security != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Common Criteria mode exists only from Android R, so older devices skip this
                // flag.
                devicePolicyManager.setCommonCriteriaModeEnabled(adminComponent, security.getCommonCriteriaMode());
            }

            // An empty list permits only system input methods; null permits all
            devicePolicyManager.setPermittedInputMethods(adminComponent, security.getOnlyAllowSystemInputMethods() ? Collections.emptyList() : null);

            // Security logging is set on every apply, so a policy with it off disables logging
            // that an earlier policy enabled.
            devicePolicyManager.setSecurityLoggingEnabled(adminComponent, security.getEnableSecurityLogging());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The backup service toggle is available only from Android O.
                devicePolicyManager.setBackupServiceEnabled(adminComponent, security.getEnableBackupService());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q, private DNS is set to opportunistic mode whenever a security
                // section is present; no policy field controls this call.
                devicePolicyManager.setGlobalPrivateDnsModeOpportunistic(adminComponent);
            }

            // Chrome search suggestions are controlled through Chrome's application restrictions
            Bundle chromeAppRestrictionsBundle = new Bundle();
            // Only a disabled flag adds a key; when suggestions are allowed the bundle stays
            // empty.
            if (!security.getEnableChromeSearchSuggest()) {
                chromeAppRestrictionsBundle.putBoolean("SearchSuggestEnabled", false);
            }
            final String GOOGLE_CHROME_PACKAGE = "com.android.chrome";
            // The bundle is always sent, and it replaces the restrictions set for that package by
            // an earlier call, so turning suggestions back on sends an empty bundle that lifts an
            // earlier SearchSuggestEnabled=false.
            devicePolicyManager.setApplicationRestrictions(adminComponent, GOOGLE_CHROME_PACKAGE, chromeAppRestrictionsBundle);

            // Before R the platform only offers a requirement that automatic time stay on; from R
            // the admin switches automatic time on or off directly. The same policy flag drives
            // both.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                devicePolicyManager.setAutoTimeRequired(adminComponent, security.getAutoTimeEnabled());
            } else {
                devicePolicyManager.setAutoTimeEnabled(adminComponent, security.getAutoTimeEnabled());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // USB data signalling can be switched only where the platform reports support;
                // otherwise a long Toast informs the user. Toast.makeText needs a thread with a
                // Looper, so this branch expects applyPolicy to run on such a thread, for example
                // the main thread.
                if (devicePolicyManager.canUsbDataSignalingBeDisabled()) {
                    devicePolicyManager.setUsbDataSignalingEnabled(security.getUsbDataSignalingEnabled());
                } else {
                    Toast.makeText(context, R.string.usb_data_signalling_not_supported, Toast.LENGTH_LONG).show();
                }
            }


            // The wipe settings are handled inside the security block, so they take effect only
            // when the policy also has a security section, and only when hasWipeConfig reports the
            // wipe field as set.
            if (policy.hasWipeConfig()) {
                WipeConfig wipeConfig = policy.getWipeConfig();
                if (wipeConfig.getWipeOnSimChange()) {
                    SimChangeChecker.checkSim(context);
                } else {
                    // With wipe-on-SIM-change off, "wipe_sim_id" in the device-protected
                    // "sms_wipe" preferences is overwritten with an empty string. Device-protected
                    // storage can be read before the user first unlocks the device after boot.
                    context.createDeviceProtectedStorageContext().getSharedPreferences("sms_wipe", Context.MODE_PRIVATE).edit()
                            .putString("wipe_sim_id", "")
                            .apply();
                }
            }
        }

        Lockscreen lockscreen = policy.getLockscreen();
        if (lockscreen != null) {
            // Lock screen features to disable
            int mask = 0;
            // The mask starts at zero and gains one KEYGUARD_DISABLE bit for each feature the
            // policy does not allow; an allowed feature contributes nothing.
            if (!lockscreen.getAllowTrustAgents())
                mask |= DevicePolicyManager.KEYGUARD_DISABLE_TRUST_AGENTS;
            if (!lockscreen.getAllowFingerprintUnlock())
                mask |= DevicePolicyManager.KEYGUARD_DISABLE_FINGERPRINT;
            // Face and iris bits are added only from Android P; below it those two flags are
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!lockscreen.getAllowFaceUnlock())
                    mask |= DevicePolicyManager.KEYGUARD_DISABLE_FACE;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!lockscreen.getAllowIrisUnlock())
                    mask |= DevicePolicyManager.KEYGUARD_DISABLE_IRIS;
            }
            if (!lockscreen.getAllowUnredactedNotifications())
                mask |= DevicePolicyManager.KEYGUARD_DISABLE_UNREDACTED_NOTIFICATIONS;
            if (!lockscreen.getAllowCameraKeyguard())
                mask |= DevicePolicyManager.KEYGUARD_DISABLE_SECURE_CAMERA;
            if (!lockscreen.getAllowSecureNotifications())
                mask |= DevicePolicyManager.KEYGUARD_DISABLE_SECURE_NOTIFICATIONS;

            // The whole mask replaces the previous one. Example: trust agents and fingerprint
            // disallowed and everything else allowed gives KEYGUARD_DISABLE_TRUST_AGENTS |
            // KEYGUARD_DISABLE_FINGERPRINT; a policy allowing everything passes 0 and re-enables
            // every keyguard feature.
            devicePolicyManager.setKeyguardDisabledFeatures(adminComponent, mask);

            // Support messages
            devicePolicyManager.setOrganizationName(adminComponent, lockscreen.getOrganizationName());
            devicePolicyManager.setShortSupportMessage(adminComponent, lockscreen.getSupportMsgShort());
            devicePolicyManager.setLongSupportMessage(adminComponent, lockscreen.getSupportMsgLong());
            // The lock screen info is the device owner text on the keyguard; the platform accepts
            // this call only from a device owner and throws SecurityException otherwise.
            devicePolicyManager.setDeviceOwnerLockScreenInfo(adminComponent, lockscreen.getLockScreenInfo());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The start-session message is available only from Android P.
                devicePolicyManager.setStartUserSessionMessage(adminComponent, lockscreen.getStartUserSessionMessage());
            }
        }

        //set/unset hidden apps
        // Get this user's SharedPreferences storage
        final SharedPreferences prefs = context.getSharedPreferences("hidden_apps_prefs", Context.MODE_PRIVATE);
        // Put all stored package names into a set so that we know what isn't in the policy
        final HashSet<String> userHidAppsSet = new HashSet<>(prefs.getAll().keySet());

        // userHidAppsSet starts as every package recorded in "hidden_apps_prefs", whatever its
        // stored value. Each app in the policy is hidden or unhidden as listed, and only apps the
        // policy hides leave the set. Example: prefs hold a and b and the policy hides a and c, so
        // a and c are hidden and the set ends as {b}.
        if (policy.getHiddenAppsCount() > 0) {
            for (Application hiddenApp : policy.getHiddenAppsList()) {
                devicePolicyManager.setApplicationHidden(adminComponent, hiddenApp.getPackageName(), hiddenApp.getHidden());

                // An app listed with hidden false stays in the set, so it gets a second
                // setApplicationHidden(false) call below, which leaves the same state.
                if (hiddenApp.getHidden()) {
                    userHidAppsSet.remove(hiddenApp.getPackageName());
                }
            }
        }
        // unhide apps which have been left out of the policy
        for (String packageName : userHidAppsSet) {
            // Every recorded package the policy does not hide is unhidden. applyPolicy never
            // writes these prefs itself, so a package is only tracked for later unhiding after
            // savePolicy has recorded it.
            devicePolicyManager.setApplicationHidden(adminComponent, packageName, false);
        }
    }

    /**
     * Sets a restriction in the DevicePolicyManager for this application.
     * @param key The restriction name (e.g., UserManager.DISALLOW_APPS_CONTROL).
     * @param isAllowed The parameter from the policy (true means allowed).
     */
    public final void setUserRestriction(String key, boolean isAllowed) {
        // The policy uses "allow" logic (e.g., allowAppInstalls: true).
        // The DPM function uses "disallow" logic (e.g., addUserRestriction(..., DISALLOW_APPS_CONTROL)).
        // Therefore, we apply the restriction ONLY when the policy parameter is FALSE (not allowed).
        if (!isAllowed) {
            devicePolicyManager.addUserRestriction(adminComponent, key);
        } else {
            devicePolicyManager.clearUserRestriction(adminComponent, key);
        }
    }

    /**
     * Applies the fixed profile restrictions: allows app linking from the parent profile and
     * disallows adding or removing users and managed profiles and sharing across profiles.
     */
    public final void applyProfileRestrictions() {
        // ALLOW_PARENT_PROFILE_APP_LINKING is a positive restriction, so it is added directly; the
        // others go through setUserRestriction with false, which adds them. Nothing in this method
        // clears a restriction, so calling it again only re-adds the same set.
        devicePolicyManager.addUserRestriction(adminComponent, UserManager.ALLOW_PARENT_PROFILE_APP_LINKING);
        setUserRestriction(UserManager.DISALLOW_ADD_USER, false);
        setUserRestriction(UserManager.DISALLOW_REMOVE_USER, false);

        // Prevent copy and paste across profiles.
        setUserRestriction(UserManager.DISALLOW_CROSS_PROFILE_COPY_PASTE, false);

        // The managed-profile add and remove restrictions are applied only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Prevent adding or removing managed profiles
            setUserRestriction(UserManager.DISALLOW_ADD_MANAGED_PROFILE, false);
            setUserRestriction(UserManager.DISALLOW_REMOVE_MANAGED_PROFILE, false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Prevent sharing into the managed profile.
            setUserRestriction(UserManager.DISALLOW_SHARE_INTO_MANAGED_PROFILE, false);
        }
    }


    /**
     * Builds a Policy object from the settings stored in the app's preferences.
     * @return The current comprehensive Policy object.
     */
    public final Policy readPolicy() {
        // Reads the default preferences key by key, each getter supplying a default for an absent
        // key, and fills one sub-builder per section; the keys are the ones savePolicy writes. The
        // wipe section comes from the store SmsWipe.getSettings returns, and the hidden-app list
        // from "hidden_apps_prefs".
        Policy.PolicyBuilder builder = Policy.newBuilder();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // CONFIG RESTRICTIONS
        ConfigurationRestrictions.ConfigurationRestrictionsBuilder config = ConfigurationRestrictions.newBuilder();

        // Configuration flags default to true, so a device with no saved settings reads as
        // allowing every setting, and applying that policy clears these restrictions.
        boolean allowConfigBluetooth = preferences.getBoolean("allow_config_bluetooth", true);
        config.setAllowConfigBluetooth(allowConfigBluetooth);

        boolean allowConfigDateTime = preferences.getBoolean("allow_config_date_time", true);
        config.setAllowConfigDateTime(allowConfigDateTime);

        boolean allowConfigLocale = preferences.getBoolean("allow_config_locale", true);
        config.setAllowConfigLocale(allowConfigLocale);

        boolean allowConfigLocation = preferences.getBoolean("allow_config_location", true);
        config.setAllowConfigLocation(allowConfigLocation);

        boolean allowConfigVpn = preferences.getBoolean("allow_config_vpn", true);
        config.setAllowConfigVpn(allowConfigVpn);

        boolean allowConfigCellBroadcasts = preferences.getBoolean("allow_config_cell_broadcasts", true);
        config.setAllowConfigCellBroadcasts(allowConfigCellBroadcasts);

        boolean allowConfigMobileNetworks = preferences.getBoolean("allow_config_mobile_networks", true);
        config.setAllowConfigMobileNetworks(allowConfigMobileNetworks);

        boolean allowConfigScreenTimeout = preferences.getBoolean("allow_config_screen_timeout", true);
        config.setAllowConfigScreenTimeout(allowConfigScreenTimeout);

        boolean allowConfigTethering = preferences.getBoolean("allow_config_tethering", true);
        config.setAllowConfigTethering(allowConfigTethering);

        boolean allowConfigCredentials = preferences.getBoolean("allow_config_credentials", true);
        config.setAllowConfigCredentials(allowConfigCredentials);

        boolean allowConfigWifi = preferences.getBoolean("allow_config_wifi", true);
        config.setAllowConfigWifi(allowConfigWifi);

        builder.setConfigurationRestrictions(config.build());

        // FEATURE RESTRICTIONS
        FeatureRestrictions.FeatureRestrictionsBuilder feature = FeatureRestrictions.newBuilder();

        // Feature flags also default to allowed, except ensure_verify_apps, which defaults to
        // false and so is not enforced.
        boolean allowAppInstalls = preferences.getBoolean("allow_app_installs", true);
        feature.setAllowAppInstalls(allowAppInstalls);

        boolean allowBluetooth = preferences.getBoolean("allow_bluetooth", true);
        feature.setAllowBluetooth(allowBluetooth);

        boolean allowBluetoothSharing = preferences.getBoolean("allow_bluetooth_sharing", true);
        feature.setAllowBluetoothSharing(allowBluetoothSharing);

        boolean allowCamera = preferences.getBoolean("allow_camera", true);
        feature.setAllowCamera(allowCamera);

        boolean allowDebugging = preferences.getBoolean("allow_debugging", true);
        feature.setAllowDebugging(allowDebugging);

        boolean allowMountPhysicalMedia = preferences.getBoolean("allow_mount_physical_media", true);
        feature.setAllowMountPhysicalMedia(allowMountPhysicalMedia);

        boolean allowOutgoingBeam = preferences.getBoolean("allow_outgoing_beam", true);
        feature.setAllowOutgoingBeam(allowOutgoingBeam);

        boolean allowShareLocation = preferences.getBoolean("allow_share_location", true);
        feature.setAllowShareLocation(allowShareLocation);

        boolean allowScreenCapture = preferences.getBoolean("allow_screen_capture", true);
        feature.setAllowScreenCapture(allowScreenCapture);

        boolean allowUsbFileTransfer = preferences.getBoolean("allow_usb_file_transfer", true);
        feature.setAllowUsbFileTransfer(allowUsbFileTransfer);

        boolean allowModifyAccounts = preferences.getBoolean("allow_modify_accounts", true);
        feature.setAllowModifyAccounts(allowModifyAccounts);

        boolean allowAutofill = preferences.getBoolean("allow_autofill", true);
        feature.setAllowAutofill(allowAutofill);

        boolean allowSafeBoot = preferences.getBoolean("allow_safe_boot", true);
        feature.setAllowSafeBoot(allowSafeBoot);

        boolean allowFactoryReset = preferences.getBoolean("allow_factory_reset", true);
        feature.setAllowFactoryReset(allowFactoryReset);

        boolean ensureVerifyApps = preferences.getBoolean("ensure_verify_apps", false);
        feature.setEnsureVerifyApps(ensureVerifyApps);

        boolean allowUnknownSources = preferences.getBoolean("allow_unknown_sources", true);
        feature.setAllowUnknownSources(allowUnknownSources);
        builder.setFeatureRestrictions(feature.build());

        // PASSWORD PREFERENCES
        PasswordPreferences.Builder passwordPreferencesBuilder = PasswordPreferences.newBuilder();

        // Numeric settings are kept as strings, the form savePolicy writes, and parsed here; a
        // stored value that is not a decimal int makes Integer.parseInt throw
        // NumberFormatException and the whole read fails.
        int passwordExpiration = Integer.parseInt(preferences.getString("password_expiration", "0"));
        passwordPreferencesBuilder.setPasswordExpiration(passwordExpiration);

        // Defaults differ by key: 100 failed attempts before the device wipe, 10 for the admin
        // password's own limit, and 0 for expiry, lock time and history.
        int passwordMaxFailedAttempts = Integer.parseInt(preferences.getString("password_max_failed_attempts", "100"));
        passwordPreferencesBuilder.setPasswordMaxFailedAttempts(passwordMaxFailedAttempts);

        int screenLockTime = Integer.parseInt(preferences.getString("screen_lock_time", "0"));
        passwordPreferencesBuilder.setScreenLockTime(screenLockTime);

        int passwordHistoryRestriction = Integer.parseInt(preferences.getString("password_history_restriction", "0"));
        passwordPreferencesBuilder.setPasswordHistoryRestriction(passwordHistoryRestriction);

        boolean adminConfirmPinWithoutTappingOk = preferences.getBoolean("password_submit", false);
        passwordPreferencesBuilder.setAdminConfirmPinWithoutTappingOk(adminConfirmPinWithoutTappingOk);

        int adminPasswordMaxFailedAttempts = Integer.parseInt(preferences.getString("admin_password_max_failed_attempts", "10"));
        passwordPreferencesBuilder.setAdminPasswordMaxFailedAttempts(adminPasswordMaxFailedAttempts);

        boolean adminWarnWipeRisk = preferences.getBoolean("warn_wipe_risk", false);
        passwordPreferencesBuilder.setAdminWarnWipeRisk(adminWarnWipeRisk);

        // PASSWORD COMPLEXITY
        PasswordPreferences.PasswordComplexity complexityLevel;
        // password_complexity holds a DevicePolicyManager complexity constant as text, as
        // savePolicy stores it; the switch turns it back into the policy enum, and any other
        // number is logged and read as HIGH.
        int complexityValue = Integer.parseInt(preferences.getString("password_complexity", "0"));
        switch (complexityValue) {
            case DevicePolicyManager.PASSWORD_COMPLEXITY_NONE:
                complexityLevel = PasswordPreferences.PasswordComplexity.NONE;
                break;
            case DevicePolicyManager.PASSWORD_COMPLEXITY_LOW:
                complexityLevel = PasswordPreferences.PasswordComplexity.LOW;
                break;
            case DevicePolicyManager.PASSWORD_COMPLEXITY_MEDIUM:
                complexityLevel = PasswordPreferences.PasswordComplexity.MEDIUM;
                break;
            case DevicePolicyManager.PASSWORD_COMPLEXITY_HIGH:
                complexityLevel = PasswordPreferences.PasswordComplexity.HIGH;
                break;
            default:
                AppLog.logger.warn("Unrecognised password complexity value - assuming HIGH");
                complexityLevel = PasswordPreferences.PasswordComplexity.HIGH;
                break;
        }
        passwordPreferencesBuilder.setPasswordComplexity(complexityLevel);


        builder.setPasswordPreferences(passwordPreferencesBuilder.build());


        // SECURITY

        Security.Builder security = Security.newBuilder();
        // Security flags default to off, except Chrome search suggestions and USB data signalling,
        // which default to on.
        boolean commonCriteriaMode = preferences.getBoolean("common_criteria_mode", false);
        security.setCommonCriteriaMode(commonCriteriaMode);
        boolean enableBackupService = preferences.getBoolean("enable_backup_service", false);
        security.setEnableBackupService(enableBackupService);
        boolean automaticallyApplySystemUpdates = preferences.getBoolean("automatically_apply_system_updates", false);
        security.setAutomaticallyApplySystemUpdates(automaticallyApplySystemUpdates);
        boolean enableSecurityLogging = preferences.getBoolean("enable_security_logging", false);
        security.setEnableSecurityLogging(enableSecurityLogging);
        boolean addDodCertificate = preferences.getBoolean("add_dod_certificate", false);
        security.setAddDodCertificate(addDodCertificate);
        boolean onlyAllowSystemInputMethods = preferences.getBoolean("only_allow_system_input_methods", false);
        security.setOnlyAllowSystemInputMethods(onlyAllowSystemInputMethods);
        boolean enableChromeSearch = preferences.getBoolean("enable_chrome_search_suggest", true);
        security.setEnableChromeSearchSuggest(enableChromeSearch);
        boolean autoTimeEnabled = preferences.getBoolean("auto_time_enabled", false);
        security.setAutoTimeEnabled(autoTimeEnabled);
        boolean usbDataSignalingEnabled = preferences.getBoolean("usb_data_signaling_enabled", true);
        security.setUsbDataSignalingEnabled(usbDataSignalingEnabled);
        builder.setSecurity(security.build());

        // LOCKSCREEN
        Lockscreen.Builder lockscreen = Lockscreen.newBuilder();
        // Lock-screen features default to allowed, which applyPolicy turns into a keyguard mask of
        // 0; the text fields below default to an empty string.
        boolean allowTrustAgents = preferences.getBoolean("allow_trust_agents", true);
        lockscreen.setAllowTrustAgents(allowTrustAgents);
        boolean allowFingerprintUnlock = preferences.getBoolean("allow_fingerprint_unlock", true);
        lockscreen.setAllowFingerprintUnlock(allowFingerprintUnlock);
        boolean allowFaceUnlock = preferences.getBoolean("allow_face_unlock", true);
        lockscreen.setAllowFaceUnlock(allowFaceUnlock);
        boolean allowIrisUnlock = preferences.getBoolean("allow_iris_unlock", true);
        lockscreen.setAllowIrisUnlock(allowIrisUnlock);
        boolean allowUnredactedNotifications = preferences.getBoolean("allow_unredacted_notifications", true);
        lockscreen.setAllowUnredactedNotifications(allowUnredactedNotifications);
        boolean allowCameraKeyguard = preferences.getBoolean("allow_camera_keyguard", true);
        lockscreen.setAllowCameraKeyguard(allowCameraKeyguard);
        boolean allowSecureNotifications = preferences.getBoolean("allow_secure_notifications", true);
        lockscreen.setAllowSecureNotifications(allowSecureNotifications);

        String organisationName = preferences.getString("organization_name", "");
        lockscreen.setOrganizationName(organisationName);
        String shortSupportMessage = preferences.getString("support_msg_short", "");
        lockscreen.setSupportMsgShort(shortSupportMessage);
        String longSupportMessage = preferences.getString("support_msg_long", "");
        lockscreen.setSupportMsgLong(longSupportMessage);
        String deviceOwnerLockScreenInfo = preferences.getString("lock_screen_info", "");
        lockscreen.setLockScreenInfo(deviceOwnerLockScreenInfo);
        String startUserSessionMessage = preferences.getString("start_user_session_message", "");
        lockscreen.setStartUserSessionMessage(startUserSessionMessage);

        builder.setLockscreen(lockscreen.build());

        // SMS-based remote wipe
        PreferenceDataStore preferenceStore = SmsWipe.getSettings(context);

        WipeConfig.Builder wipeBuilder = WipeConfig.newBuilder();
        // The wipe settings live in a separate store. The cast requires SmsWipe.getSettings to
        // return a PrefsWrapper and throws ClassCastException otherwise; its preferences field is
        // then read directly.
        PrefsWrapper prefsWrapper = (PrefsWrapper) preferenceStore;
        wipeBuilder.setWipeOnSmsEnabled(prefsWrapper.preferences.getBoolean("wipe_on_sms_enabled", false));
        wipeBuilder.setWipeSmsBody(prefsWrapper.preferences.getString("wipe_sms_body", ""));
        wipeBuilder.setWipeAckOk(prefsWrapper.preferences.getString("wipe_ack_ok", ""));
        wipeBuilder.setWipeAckFail(prefsWrapper.preferences.getString("wipe_ack_fail", ""));
        wipeBuilder.setWipeFromAnySender(prefsWrapper.preferences.getBoolean("wipe_from_any_sender", false));
        wipeBuilder.setWipeSender(prefsWrapper.preferences.getString("wipe_sender", ""));
        wipeBuilder.setWipeAirplaneModeDisabled(prefsWrapper.preferences.getBoolean("wipe_airplane_mode_disabled", false));
        wipeBuilder.setWipeOnSimChange(prefsWrapper.preferences.getBoolean("wipe_on_sim_change", false));
        builder.setWipeConfig(wipeBuilder.build());

        // THREAT DETECTION
        ThreatDetectionConfig.Builder threats = ThreatDetectionConfig.newBuilder();

        // Each threat check is stored as a string with "ignore" as the default and converted by
        // ThreatPolicyMapper.fromPolicyString; savePolicy writes the same keys through
        // toPolicyString.
        String development = preferences.getString("development", "ignore");
        threats.setCheckForDevelopmentSettings(ThreatPolicyMapper.fromPolicyString(development));

        String root = preferences.getString("root", "ignore");
        threats.setCheckForRoot(ThreatPolicyMapper.fromPolicyString(root));

        String googlePlayProtect = preferences.getString("google_play_protect", "ignore");
        threats.setCheckForGooglePlayProtect(ThreatPolicyMapper.fromPolicyString(googlePlayProtect));

        String httpProxy = preferences.getString("http_proxy", "ignore");
        threats.setCheckHttpProxy(ThreatPolicyMapper.fromPolicyString(httpProxy));

        String selinux = preferences.getString("selinux", "ignore");
        threats.setCheckSeLinux(ThreatPolicyMapper.fromPolicyString(selinux));

        String debugging = preferences.getString("debugging", "ignore");
        threats.setCheckUsbDebugging(ThreatPolicyMapper.fromPolicyString(debugging));

        String verifyApps = preferences.getString("verify_apps_usb", "ignore");
        threats.setCheckVerifyAppsOverUsb(ThreatPolicyMapper.fromPolicyString(verifyApps));

        String attestation = preferences.getString("device_attestation", "ignore");
        threats.setCheckDeviceAttestation(ThreatPolicyMapper.fromPolicyString(attestation));

        String signatures = preferences.getString("signatures", "ignore");
        threats.setCheckAppSignatures(ThreatPolicyMapper.fromPolicyString(signatures));

        String suspiciousPermissions = preferences.getString("permissions", "ignore");
        threats.setCheckSuspiciousPermissions(ThreatPolicyMapper.fromPolicyString(suspiciousPermissions));

        builder.setThreatDetectionConfiguration(threats.build());

        // HIDDEN APPS
        final SharedPreferences prefs = context.getSharedPreferences("hidden_apps_prefs", Context.MODE_PRIVATE);
        // Put all stored package names into a set
        final HashSet<String> userHidAppsSet = new HashSet<>(prefs.getAll().keySet());

        // Copy all entries from prefs into the policy builder
        for (String appPackageName : userHidAppsSet) {
            // One Application is built per stored key with its stored boolean. The keys come from
            // a HashSet, so the order of the hidden-app list in the built policy is not fixed
            // between calls.
            var hiddenBuilder = Application.newBuilder();
            hiddenBuilder.setPackageName(appPackageName);
            // The false default does not come into play because the key was taken from the same
            // prefs; a non-boolean value under a key would make getBoolean throw
            // ClassCastException.
            hiddenBuilder.setHidden(prefs.getBoolean(appPackageName, false));
            Application hiddenApp = hiddenBuilder.build();
            builder.addHiddenApps(hiddenApp);
        }

        // Build
        return builder.build();
    }

    /**
     * Reads the provided policy and stores the data into the app's settings.
     * @param policy deserialized policy.
     */
    public void savePolicy(Policy policy) {
        // Keys for every default-preference section go into this one editor, which is applied once
        // after the threat section, so those keys change together.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        ConfigurationRestrictions conf = policy.getConfigurationRestrictions();
        // A section whose getter returns null is skipped, and its stored keys keep their old
        // values.
        if (conf != null) {
            editor.putBoolean("allow_config_bluetooth", conf.getAllowConfigBluetooth())
                    .putBoolean("allow_config_date_time", conf.getAllowConfigDateTime())
                    .putBoolean("allow_config_locale", conf.getAllowConfigLocale())
                    .putBoolean("allow_config_location", conf.getAllowConfigLocation())
                    .putBoolean("allow_config_vpn", conf.getAllowConfigVpn())
                    .putBoolean("allow_config_cell_broadcasts", conf.getAllowConfigCellBroadcasts())
                    .putBoolean("allow_config_mobile_networks", conf.getAllowConfigMobileNetworks())
                    .putBoolean("allow_config_screen_timeout", conf.getAllowConfigScreenTimeout())
                    .putBoolean("allow_config_tethering", conf.getAllowConfigTethering())
                    .putBoolean("allow_config_credentials", conf.getAllowConfigCredentials())
                    .putBoolean("allow_config_wifi", conf.getAllowConfigWifi());
        }

        FeatureRestrictions fea = policy.getFeatureRestrictions();
        if (fea != null) {
            editor.putBoolean("allow_app_installs", fea.getAllowAppInstalls())
                    .putBoolean("allow_bluetooth", fea.getAllowBluetooth())
                    .putBoolean("allow_bluetooth_sharing", fea.getAllowBluetoothSharing())
                    .putBoolean("allow_camera", fea.getAllowCamera())
                    .putBoolean("allow_debugging", fea.getAllowDebugging())
                    .putBoolean("allow_mount_physical_media", fea.getAllowMountPhysicalMedia())
                    .putBoolean("allow_outgoing_beam", fea.getAllowOutgoingBeam())
                    .putBoolean("allow_share_location", fea.getAllowShareLocation())
                    .putBoolean("allow_screen_capture", fea.getAllowScreenCapture())
                    .putBoolean("allow_usb_file_transfer", fea.getAllowUsbFileTransfer())
                    .putBoolean("allow_modify_accounts", fea.getAllowModifyAccounts())
                    .putBoolean("allow_autofill", fea.getAllowAutofill())
                    .putBoolean("allow_safe_boot", fea.getAllowSafeBoot())
                    .putBoolean("allow_factory_reset", fea.getAllowFactoryReset())
                    .putBoolean("ensure_verify_apps", fea.getEnsureVerifyApps())
                    .putBoolean("allow_unknown_sources", fea.getAllowUnknownSources());
        }

        PasswordPreferences pas = policy.getPasswordPreferences();
        if (pas != null) {
            // Numbers are written as decimal strings, the form readPolicy parses back with
            // Integer.parseInt.
            editor.putString("password_expiration", String.valueOf(pas.getPasswordExpiration()))
                    .putString("password_max_failed_attempts", String.valueOf(pas.getPasswordMaxFailedAttempts()))
                    .putString("screen_lock_time", String.valueOf(pas.getScreenLockTime()))
                    .putString("password_history_restriction", String.valueOf(pas.getPasswordHistoryRestriction()))
                    .putBoolean("warn_wipe_risk", pas.getAdminWarnWipeRisk())
                    .putBoolean("password_submit", pas.getAdminConfirmPinWithoutTappingOk())
                    .putString("admin_password_max_failed_attempts", String.valueOf(pas.getAdminPasswordMaxFailedAttempts()));

            String passwordComplexity;
            // The enum is stored as the matching DevicePolicyManager constant in text, the inverse
            // of readPolicy's switch; an unknown value is logged and stored as HIGH.
            switch (pas.getPasswordComplexity()) {
                case NONE:
                    passwordComplexity = String.valueOf(DevicePolicyManager.PASSWORD_COMPLEXITY_NONE);
                    editor.putString("password_complexity", passwordComplexity);
                    break;
                case LOW:
                    passwordComplexity = String.valueOf(DevicePolicyManager.PASSWORD_COMPLEXITY_LOW);
                    editor.putString("password_complexity", passwordComplexity);
                    break;
                case MEDIUM:
                    passwordComplexity = String.valueOf(DevicePolicyManager.PASSWORD_COMPLEXITY_MEDIUM);
                    editor.putString("password_complexity", passwordComplexity);
                    break;
                case HIGH:
                    passwordComplexity = String.valueOf(DevicePolicyManager.PASSWORD_COMPLEXITY_HIGH);
                    editor.putString("password_complexity", passwordComplexity);
                    break;
                default:
                    passwordComplexity = String.valueOf(DevicePolicyManager.PASSWORD_COMPLEXITY_HIGH);
                    AppLog.logger.info("Password complexity unrecognised: defaulting to HIGH");
                    editor.putString("password_complexity", passwordComplexity);
                    break;
            }
        }

        Security sec = policy.getSecurity();
        if (sec != null) {
            editor.putBoolean("common_criteria_mode", sec.getCommonCriteriaMode())
                    .putBoolean("enable_backup_service", sec.getEnableBackupService())
                    .putBoolean("automatically_apply_system_updates", sec.getAutomaticallyApplySystemUpdates())
                    .putBoolean("enable_security_logging", sec.getEnableSecurityLogging())
                    .putBoolean("add_dod_certificate", sec.getAddDodCertificate())
                    .putBoolean("only_allow_system_input_methods", sec.getOnlyAllowSystemInputMethods())
                    .putBoolean("enable_chrome_search_suggest", sec.getEnableChromeSearchSuggest())
                    .putBoolean("auto_time_enabled", sec.getAutoTimeEnabled())
                    .putBoolean("usb_data_signaling_enabled", sec.getUsbDataSignalingEnabled());
        }

        Lockscreen lock = policy.getLockscreen();
        if (lock != null) {
            editor.putBoolean("allow_trust_agents", lock.getAllowTrustAgents())
                    .putBoolean("allow_fingerprint_unlock", lock.getAllowFingerprintUnlock())
                    .putBoolean("allow_face_unlock", lock.getAllowFaceUnlock())
                    .putBoolean("allow_iris_unlock", lock.getAllowIrisUnlock())
                    .putBoolean("allow_unredacted_notifications", lock.getAllowUnredactedNotifications())
                    .putBoolean("allow_camera_keyguard", lock.getAllowCameraKeyguard())
                    .putBoolean("allow_secure_notifications", lock.getAllowSecureNotifications())
                    .putString("organization_name", lock.getOrganizationName())
                    .putString("support_msg_short", lock.getSupportMsgShort())
                    .putString("support_msg_long", lock.getSupportMsgLong())
                    .putString("lock_screen_info", lock.getLockScreenInfo())
                    .putString("start_user_session_message", lock.getStartUserSessionMessage());
        }

        ThreatDetectionConfig threats = policy.getThreatDetectionConfiguration();
        if (threats != null) {
            editor.putString("development", ThreatPolicyMapper.toPolicyString(threats.getCheckForDevelopmentSettings()))
                    .putString("root", ThreatPolicyMapper.toPolicyString(threats.getCheckForRoot()))
                    .putString("google_play_protect", ThreatPolicyMapper.toPolicyString(threats.getCheckForGooglePlayProtect()))
                    .putString("http_proxy", ThreatPolicyMapper.toPolicyString(threats.getCheckHttpProxy()))
                    .putString("selinux", ThreatPolicyMapper.toPolicyString(threats.getCheckSeLinux()))
                    .putString("debugging", ThreatPolicyMapper.toPolicyString(threats.getCheckUsbDebugging()))
                    .putString("verify_apps_usb", ThreatPolicyMapper.toPolicyString(threats.getCheckVerifyAppsOverUsb()))
                    .putString("device_attestation", ThreatPolicyMapper.toPolicyString(threats.getCheckDeviceAttestation()))
                    .putString("signatures", ThreatPolicyMapper.toPolicyString(threats.getCheckAppSignatures()))
                    .putString("permissions", ThreatPolicyMapper.toPolicyString(threats.getCheckSuspiciousPermissions()));
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a readPolicy call right after this already sees the new values.
        editor.apply();

        // Get this user's SharedPreferences storage
        final SharedPreferences prefs = context.getSharedPreferences("hidden_apps_prefs", Context.MODE_PRIVATE);
        // Put all stored package names into a set so that we know what isn't in the policy
        final HashSet<String> userHidAppsSet = new HashSet<>(prefs.getAll().keySet());
        // Editor for the hidden apps preferences
        final SharedPreferences.Editor prefsEdit = prefs.edit();

        // Hidden apps go to their own file: each policy app is stored with its state, and every
        // previously stored package absent from the policy is set to false rather than removed.
        // Keys are never deleted, so applyPolicy keeps unhiding dropped packages on every later
        // run. Example: stored {a:true, b:true} and policy [a:true] leave {a:true, b:false}.
        if (policy.getHiddenAppsCount() > 0) {
            for (Application hiddenApp : policy.getHiddenAppsList()) {
                // Remove the app from HashSet
                userHidAppsSet.remove(hiddenApp.getPackageName());
                // And put it into the trimmed list along with its hidden state
                prefsEdit.putBoolean(hiddenApp.getPackageName(), hiddenApp.getHidden());
            }
        }
        // Override apps which have been removed from the policy
        for (String packageName : userHidAppsSet) {
            // And always set hidden to false
            prefsEdit.putBoolean(packageName, false);
        }


        // Commit changes
        prefsEdit.apply();

        // SMS-based remote wipe
        WipeConfig wipeConfig = policy.getWipeConfig();
        // The wipe fields go into the SmsWipe store through the same PrefsWrapper cast readPolicy
        // uses, and that cast fails with ClassCastException if the store is another type.
        PreferenceDataStore preferenceStore = SmsWipe.getSettings(context);
        PrefsWrapper prefsWrapper = (PrefsWrapper) preferenceStore;
        // Each wipe field gets its own edit and apply, so the eight keys are queued as separate
        // writes.
        prefsWrapper.preferences.edit().putBoolean("wipe_on_sms_enabled", wipeConfig.getWipeOnSmsEnabled()).apply();
        prefsWrapper.preferences.edit().putString("wipe_sms_body", wipeConfig.getWipeSmsBody()).apply();
        prefsWrapper.preferences.edit().putString("wipe_ack_ok", wipeConfig.getWipeAckOk()).apply();
        prefsWrapper.preferences.edit().putString("wipe_ack_fail", wipeConfig.getWipeAckFail()).apply();
        prefsWrapper.preferences.edit().putBoolean("wipe_from_any_sender", wipeConfig.getWipeFromAnySender()).apply();
        prefsWrapper.preferences.edit().putString("wipe_sender", wipeConfig.getWipeSender()).apply();
        prefsWrapper.preferences.edit().putBoolean("wipe_airplane_mode_disabled", wipeConfig.getWipeAirplaneModeDisabled()).apply();
        prefsWrapper.preferences.edit().putBoolean("wipe_on_sim_change", wipeConfig.getWipeOnSimChange()).apply();
        // SimIdStore.storeSimId is called only when wipe-on-SIM-change is on; this method does not
        // blank "wipe_sim_id" when the flag is off, whereas applyPolicy does.
        if (wipeConfig.getWipeOnSimChange()) {
            SimIdStore.storeSimId(context);
        }
    }
}
