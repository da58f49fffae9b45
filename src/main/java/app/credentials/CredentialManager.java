/*
 * createResetToken generates 32 random bytes and registers them with DevicePolicyManager, storing
 * them base64-encoded only if the platform accepts them. saveCredential reads the token back and
 * uses it to reset the password, setting "user_pin_set" on success. The lock object makes
 * concurrent saves run one at a time.
 */
package app.credentials;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.telbevo.tdm.DeviceAdminReceiver;

import java.security.SecureRandom;

/**
 * Sets the user's lock screen credential through a password reset token, kept in the
 * "setup_wizard" preferences.
 */
public class CredentialManager {

    public final Object lock = new Object();
    public final SharedPreferences preferences;
    public final DevicePolicyManager devicePolicyManager;
    public final ComponentName adminComponent;

    public CredentialManager(Context context) {
        preferences = context.getSharedPreferences("setup_wizard", Context.MODE_PRIVATE);
        devicePolicyManager = context.getSystemService(DevicePolicyManager.class);
        adminComponent = DeviceAdminReceiver.getAdminComponent(context);
    }

    public byte[] getResetToken() {
        String token = preferences.getString("reset_token", null);
        // Returns null when no token was ever stored; NO_WRAP matches the encoding used in
        // createResetToken.
        return token == null ? null : Base64.decode(token, Base64.NO_WRAP);
    }

    public void createResetToken() {
        byte[] token = new byte[32];
        new SecureRandom().nextBytes(token);
        // A token the platform rejects is never saved, so any earlier stored token stays in place.
        if (devicePolicyManager.setResetPasswordToken(adminComponent, token)) {
            preferences.edit().putString("reset_token", Base64.encodeToString(token, Base64.NO_WRAP)).apply();
        }
    }

    public void saveCredential(String password, boolean requireEntry)
            throws ResetRequiredException, NonCompliantException {
        synchronized (lock) {
            byte[] token = getResetToken();
            // A stored token stays unusable until the platform marks it active, so both checks
            // lead to the same exception.
            if (token == null || !devicePolicyManager.isResetPasswordTokenActive(adminComponent)) {
                throw new ResetRequiredException();
            }
            int flags = requireEntry ? DevicePolicyManager.RESET_PASSWORD_REQUIRE_ENTRY : 0;
            if (!devicePolicyManager.resetPasswordWithToken(adminComponent, password, token, flags)) {
                throw new NonCompliantException();
            }
            // Reached only after a successful reset, so the flag is never set for a rejected
            // password.
            preferences.edit().putBoolean("user_pin_set", true).apply();
        }
    }

    /** The reset token is missing or not yet activated by the user. */
    public static class ResetRequiredException extends Exception {
    }

    /** The password does not meet the password policy. */
    public static class NonCompliantException extends Exception {
    }
}
