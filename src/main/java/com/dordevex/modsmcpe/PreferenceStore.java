/*
 * Lazily created singleton over one private SharedPreferences file, with typed getters that fall
 * back to the caller's default and putters that apply each value in its own edit.
 */
package com.dordevex.modsmcpe;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value store, kept in SharedPreferences. */
public final class PreferenceStore {

    private static final String FILE = "app_preferences";

    /**
     * Created by the first getInstance call and kept for the process, so the contexts passed to
     * later calls are ignored.
     */
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // The application context is used so the singleton keeps no reference to the activity or
        // other context it was given.
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
