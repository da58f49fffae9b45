/*
 * Robolectric tests of PolicyApplier in both directions: reading a Policy out of the app's
 * preference files and serializing it without loss, and applying each bundled preset asset and
 * reading back the same Policy. The setup builds the applier first and only then makes its admin
 * component the device owner, since that component comes from the applier.
 */
package app.devicepolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.telbevo.tdm.applets.wipe.SmsWipe;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.PasswordPreferences;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.Policy;
import com.telbevo.tdm.policy.v1.PolicyOuterClass.ThreatResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.security.BackgroundTask;
import app.settings.PrefsWrapper;

@RunWith(RobolectricTestRunner.class)
public class PolicyApplierTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PolicyApplier applier;

    @Before
    public void becomeDeviceOwner() {
        // The app runs as device owner; hiding apps and applying restrictions need it.
        applier = new PolicyApplier(context);
        shadowOf(context.getSystemService(DevicePolicyManager.class)).setDeviceOwner(applier.adminComponent);
    }

    @Test
    public void policyReadFromPreferencesIsWrittenAndParsedBackEqual() throws Exception {
        // apply() updates the in-memory values at once, so readPolicy sees them without waiting
        // for the disk write.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("allow_camera", false)
                .putString("password_complexity", String.valueOf(DevicePolicyManager.PASSWORD_COMPLEXITY_MEDIUM))
                .putString("root", "wipe_device")
                .putString("organization_name", "Example")
                .apply();
        // Exactly one package is marked hidden, so it has to appear as the first hidden app entry.
        context.getSharedPreferences("hidden_apps_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("com.example.hidden", true).apply();
        ((PrefsWrapper) SmsWipe.getSettings(context)).preferences.edit()
                .putBoolean("wipe_on_sms_enabled", true).putString("wipe_sender", "+100").apply();

        Policy policy = applier.readPolicy();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        policy.writeTo(out);
        // Writing to bytes and parsing again checks that the message serializes without loss; the
        // field asserts then check that each preference reached the right Policy field.
        Policy parsed = Policy.parseFrom(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(policy, parsed);
        assertFalse(parsed.getFeatureRestrictions().getAllowCamera());
        assertEquals(PasswordPreferences.PasswordComplexity.MEDIUM, parsed.getPasswordPreferences().getPasswordComplexity());
        assertEquals(ThreatResponse.WIPE_DEVICE, parsed.getThreatDetectionConfiguration().getCheckForRoot());
        assertEquals("Example", parsed.getLockscreen().getOrganizationName());
        assertEquals("com.example.hidden", parsed.getHiddenApps(0).getPackageName());
        assertTrue(parsed.getWipeConfig().getWipeOnSmsEnabled());
        assertEquals("+100", parsed.getWipeConfig().getWipeSender());
    }

    @Test
    public void eachShippedPresetIsAppliedAndSavedAsTheWizardDoes() throws Exception {
        String[] presets = {"no-restrictions.tdm", "telbevo-recommended.tdm", "uk-ncsc-android.tdm", "us-disa-stig-android.tdm"};
        for (String preset : presets) {
            Policy shipped;
            try (InputStream in = context.getAssets().open(preset)) {
                shipped = Policy.parseFrom(in);
            }
            // Every preset must carry all seven sections, so a partial preset fails here rather
            // than as a confusing mismatch after applying.
            assertTrue(preset, shipped.hasConfigurationRestrictions() && shipped.hasFeatureRestrictions()
                    && shipped.hasPasswordPreferences() && shipped.hasSecurity() && shipped.hasWipeConfig()
                    && shipped.hasLockscreen() && shipped.hasThreatDetectionConfiguration());
            // PolicyFragment runs the preset on its own thread (the task prepares a Looper).
            Thread thread = new Thread(new BackgroundTask(applier, preset, 2));
            thread.start();
            // Joining waits for the task to finish applying before the policy is read back.
            thread.join();
            // Presets are applied one after another to the same preferences, so equality also
            // requires that nothing left by the earlier preset shows up in what readPolicy
            // returns.
            assertEquals(preset, shipped, applier.readPolicy());
        }
    }
}
