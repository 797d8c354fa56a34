/*
 * Static shortcuts over SharedPrefs: read the stored uid, 0 when absent, and write and commit a
 * boolean.
 */
package com.application.zomato.helpers;

import com.zomato.commons.helpers.SharedPrefs;

public final class UserPrefsHelper extends SharedPrefs {
    public static int getUid2() {
        return SharedPrefs.getInt("uid", 0);
    }

    public static void putBoolean3(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
