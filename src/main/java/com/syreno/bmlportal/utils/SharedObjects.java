/*
 * Wraps one private SharedPreferences file. Every SharedObjects instance, made from any Context,
 * reaches the same stored values, so callers can create one wherever they need it. Typed helpers
 * for the request code and the two last-seen times sit on SharedObjects, while PreferencesEditor
 * gives string and boolean access by key. Every write uses apply, so the in-memory value changes
 * at once and reaches disk later in the background.
 */
package com.syreno.bmlportal.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state: login details under the AppConstants keys, settings, the request code
 * that a login caller waits for, and when news and bulletins were last seen.
 */
public class SharedObjects {

    /**
     * Renaming this points every reader at a new, empty file, which would lose the stored login
     * and settings.
     */
    private static final String PREFERENCES = "BMLPortal";
    private static final String CODE = "Code";
    private static final String LAST_SEEN_NEWS = "LastSeenNewsDate";
    private static final String LAST_SEEN_BULLETINS = "LastSeenBulletinsDate";

    /**
     * Public so that callers use keyed access directly; the typed helpers below share the same
     * preferences object.
     */
    public final PreferencesEditor preferencesEditor;

    public SharedObjects(Context context) {
        preferencesEditor = new PreferencesEditor(
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    /**
     * Stores the result code that LoginActivity returns to the screen that opens it next.
     */
    public void setCode(int code) {
        preferencesEditor.preferences.edit().putInt(CODE, code).apply();
    }

    /**
     * Returns 0 when no code has been stored.
     */
    public int getCode() {
        return preferencesEditor.preferences.getInt(CODE, 0);
    }

    public void setLastSeenNewsDate(long millis) {
        preferencesEditor.preferences.edit().putLong(LAST_SEEN_NEWS, millis).apply();
    }

    /**
     * 0 when news was never opened.
     */
    public long getLastSeenNewsDate() {
        return preferencesEditor.preferences.getLong(LAST_SEEN_NEWS, 0);
    }

    public void setLastSeenBulletinsDate(long millis) {
        preferencesEditor.preferences.edit().putLong(LAST_SEEN_BULLETINS, millis).apply();
    }

    /**
     * 0 when the bulletins were never opened.
     */
    public long getLastSeenBulletinsDate() {
        return preferencesEditor.preferences.getLong(LAST_SEEN_BULLETINS, 0);
    }

    public static class PreferencesEditor {
        private final SharedPreferences preferences;

        PreferencesEditor(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * "" when nothing is stored under the key.
         */
        public String getPreference(String key) {
            return preferences.getString(key, "");
        }

        public void setPreference(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        /**
         * Removes only the given key; every other value stays.
         */
        public void removeSinglePreference(String key) {
            preferences.edit().remove(key).apply();
        }

        /**
         * Returns false for an absent key, so a setting that was never written reads as off.
         */
        public boolean getBoolean(String key) {
            return preferences.getBoolean(key, false);
        }

        public void setBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
