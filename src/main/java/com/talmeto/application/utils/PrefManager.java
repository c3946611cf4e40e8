/*
 * Static wrappers that read and write typed values in the app's default SharedPreferences. The
 * static preferences and editor fields are filled when the class loads, so the accessors work
 * without calling getInstance first. getInstance lazily builds one instance under a lock, and its
 * constructor reassigns both fields from the same default file. A single shared editor serves
 * every write. Each setter calls apply, so the new value is visible in memory at once and written
 * to disk later. Missing keys read as 0, null, false or 0L.
 */
package com.talmeto.application.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talmeto.application.Talmeto;

public class PrefManager {

    private static SharedPreferences preferences;
    private static PrefManager mInstance;
    /**
     * The assignment inside this initializer also sets preferences. It needs Talmeto.getInstance()
     * to return a Context by the time the class loads.
     */
    private static SharedPreferences.Editor editor = (preferences = PreferenceManager.getDefaultSharedPreferences(Talmeto.getInstance())).edit();

    private PrefManager() {
        preferences = PreferenceManager.getDefaultSharedPreferences(Talmeto.getInstance());
        editor = preferences.edit();
    }

    public synchronized static PrefManager getInstance() {
        if (mInstance == null) {
            mInstance = new PrefManager();
        }
        return mInstance;
    }

    public static void clearAllPreferences() {
        // Removes every key in the default preferences file. Files opened by name elsewhere are
        // not touched.
        editor.clear().apply();
    }

    public static Integer getIntPreferences(String key) {
        // Never null despite the boxed Integer return type, because getInt yields a primitive that
        // falls back to 0.
        return preferences.getInt(key, 0);
    }

    public static void setIntPreferences(String key, int data) {
        editor.putInt(key, data);
        editor.apply();
    }

    public static String getStringPreferences(String key) {
        return preferences.getString(key, null);
    }

    public static void setStringPreferences(String key, String data) {
        editor.putString(key, data);
        editor.apply();
    }

    public static boolean getBooleanPreferences(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void setBooleanPreferences(String key, boolean data) {
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static long getLongPreferences(String key) {
        return preferences.getLong(key, 0);
    }

    public static void setLongPreferences(String key, long data) {
        editor.putLong(key, data);
        editor.apply();
    }


}
