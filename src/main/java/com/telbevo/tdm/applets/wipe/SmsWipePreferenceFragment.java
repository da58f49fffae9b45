/*
 * Builds the SMS wipe settings screen and routes its preferences through SmsWipe.getSettings, so
 * values land in the device-protected "sms_wipe" file the receiver reads. It also reads that file
 * directly to decide which options are enabled. The dependent options follow the main switch, and
 * the sender field is also disabled when any sender is accepted. Turning the SIM-change option on
 * records the current SIM id, and turning it off clears that id.
 */
package com.telbevo.tdm.applets.wipe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import app.admin.lock.TitledPreferenceFragment;
import app.wipe.SimIdStore;

import androidx.preference.PreferenceDataStore;

import com.telbevo.tdm.R;
import com.telbevo.tdm.policy.editor.AdminPolicyActivity;

import androidx.appcompat.app.ActionBar;

public class SmsWipePreferenceFragment extends TitledPreferenceFragment {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Setting the store before setPreferencesFromResource makes the inflated preferences read
    // their initial values from it.
    PreferenceDataStore settings = SmsWipe.getSettings(getContext());
    getPreferenceManager().setPreferenceDataStore(settings);
    setPreferencesFromResource(R.xml.sms_wipe_preferences, rootKey);
    getPreferenceScreen().setPreferenceDataStore(settings);
    SharedPreferences deviceProtectedPreferences = getContext()
        .createDeviceProtectedStorageContext()
        .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE);

    Preference smsWipe = findPreference("wipe_on_sms_enabled");
    Preference wipeSender = findPreference("wipe_sender");
    Preference wipeAnySender = findPreference("wipe_from_any_sender");
    Preference smsBody = findPreference("wipe_sms_body");
    Preference ackOk = findPreference("wipe_ack_ok");
    Preference ackFail = findPreference("wipe_ack_fail");
    Preference wipeOnSimChange = findPreference("wipe_on_sim_change");

    smsWipe.setPreferenceDataStore(settings);
    wipeSender.setPreferenceDataStore(settings);
    wipeAnySender.setPreferenceDataStore(settings);
    smsBody.setPreferenceDataStore(settings);
    ackOk.setPreferenceDataStore(settings);
    ackFail.setPreferenceDataStore(settings);
    wipeOnSimChange.setPreferenceDataStore(settings);
    if (deviceProtectedPreferences.getBoolean("wipe_on_sms_enabled", false)) {
      wipeAnySender.setEnabled(true);
      smsBody.setEnabled(true);
      ackOk.setEnabled(true);
      ackFail.setEnabled(true);
      wipeOnSimChange.setEnabled(true);
      wipeSender.setEnabled(
          !deviceProtectedPreferences.getBoolean("wipe_from_any_sender", false));
    }
    // Change listeners run before the new value is stored. The other keys read here therefore hold
    // their saved values, while newValue carries the switch's pending state.
    smsWipe.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (newValue instanceof Boolean) {
          final Boolean booleanValue = (Boolean) newValue;
          wipeAnySender.setEnabled(booleanValue);
          smsBody.setEnabled(booleanValue);
          ackOk.setEnabled(booleanValue);
          ackFail.setEnabled(booleanValue);
          wipeOnSimChange.setEnabled(booleanValue);
          // The sender field stays disabled when any sender is accepted, e.g. switch on with
          // any-sender on gives false.
          wipeSender.setEnabled(!deviceProtectedPreferences
              .getBoolean("wipe_from_any_sender", false) && booleanValue);
          boolean wipeOnSimChangeEnabled = deviceProtectedPreferences
              .getBoolean("wipe_on_sim_change", false);
          // This runs in either switch direction, so turning SMS wiping off also re-records the
          // SIM id if SIM-change wiping is set.
          if (wipeOnSimChangeEnabled) {
            SimIdStore.storeSimId(requireContext());
          }
          return true;
        } else {
          // Returning false rejects a non-Boolean value, so it is not stored.
          return false;
        }
      }
    });
    wipeAnySender.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (newValue instanceof Boolean) {
          final Boolean booleanValue = (Boolean) newValue;
          wipeSender.setEnabled(!booleanValue);
          return true;
        } else {
          return false;
        }
      }
    });
    wipeOnSimChange.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (newValue instanceof Boolean) {
          if (!(Boolean) newValue) {
            clearSim();
          } else {
            SimIdStore.storeSimId(requireContext());
          }
        }
        // Every value is accepted, including non-Boolean ones, which skip the SIM update.
        return true;
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Requires the host to be an AdminPolicyActivity; any other host makes this cast throw.
    ActionBar toolbarHost = ((AdminPolicyActivity) getActivity()).getSupportActionBar();
    if (toolbarHost != null) {
      String title = getString(R.string.sms_wipe_title);
      toolbarHost.setTitle(title);
    }
  }

  private void clearSim() {
    final Context context = requireContext().getApplicationContext();
    SharedPreferences dps = context
        .createDeviceProtectedStorageContext()
        .getSharedPreferences("sms_wipe", Context.MODE_PRIVATE);
    // Writes an empty string under the key instead of removing it.
    dps.edit().putString("wipe_sim_id", "").apply();
  }
}
