/*
 * Wraps Android SharedPreferences for a single private preferences file named by PREF_NAME, and
 * reads and writes strings and string sets by key. Writes go through apply, which updates the
 * in-memory copy at once and saves to disk in the background. Any exception during a write is
 * logged, not thrown; reads are not wrapped.
 */
package com.mirevia.sts.elterminali.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class PreferencesUtil {
    private static final String PREF_NAME = "com.mirevia.sts.elterminali";

    public static void saveStringPreference(Context context, String prefKey, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(prefKey, value);
            editor.apply();
        } catch (Exception e) {
            Log.e("ElTerminali", "Kayit hatasi", e);
        }
    }

    public static String getStringPreference(Context context, String prefKey, String defaultValue) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(prefKey, defaultValue);
    }

    public static void saveSetPreference(Context context, String prefKey, Set<String> value) {
        try {
            // Turns null into an empty set, so the key always ends up holding a set.
            if (value == null) {
                value = new HashSet<>();
            }
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(prefKey, value);
            editor.apply();
        } catch (Exception e) {
            Log.e("ElTerminali", "Kayit hatasi", e);
        }
    }

    public static Set<String> getSetPreference(Context context, String prefKey) {
        // The empty default means a key that was never saved reads as an empty set, not null.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getStringSet(prefKey, new HashSet<>());
    }
}
