/*
 * Routes boolean and string preference reads and writes to the SharedPreferences passed in; other
 * value types fall through to the PreferenceDataStore defaults.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.preference.PreferenceDataStore;

/**
 * A preference data store that reads and writes one SharedPreferences file.
 */
public class PrefsWrapper extends PreferenceDataStore {
    public final SharedPreferences preferences;

    public PrefsWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, so a read right after sees the new value in
        // memory even if the file does not hold it yet.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
