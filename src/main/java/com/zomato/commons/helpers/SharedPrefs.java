/*
 * Static access to one SharedPreferences file, application_settings, opened by init. Until init
 * has run, getters return the caller's default and putters do nothing, while contains and remove
 * read prefs directly and so need init first. Writes go through apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefs {
    public static SharedPreferences prefs;

    /**
     * Only the first call opens the file; later calls keep it, whatever context they pass. Mode 0
     * is MODE_PRIVATE.
     */
    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("application_settings", 0);
        }
    }

    public static boolean contains(String key) {
        return prefs.contains(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getLong(key, defaultValue) : defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getString(key, defaultValue) : defaultValue;
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getStringSet(key, defaultValue) : defaultValue;
    }

    /**
     * Yields 0 when no uid is stored or when init has not run.
     */
    public static int getUid() {
        return getInt("uid", 0);
    }

    /**
     * Synchronized on the class, so puts from different threads create and apply their editors one
     * at a time.
     */
    public static synchronized void putBoolean(String key, boolean value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Takes the value before the key, the reverse of the other put methods.
     */
    public static synchronized void putInt(int value, String key) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }

    public static synchronized void putLong(String key, long value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putLong(key, value).apply();
        }
    }

    public static synchronized void putString(String key, String value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    public static synchronized void putStringSet(String key, Set<String> set) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putStringSet(key, set).apply();
        }
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
