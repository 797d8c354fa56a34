/*
 * Clears saved booking dates, which are kept as a comma-separated list of preference keys under
 * "dates".
 */
package com.zomato.android.book.utils;

import com.zomato.commons.helpers.SharedPrefs;

public final class BookingPrefs extends SharedPrefs {
    public static void clearSavedDates() {
        // Locks on SharedPrefs.class so other code locking the same class can't interleave with
        // the read, the clears and the reset.
        synchronized (SharedPrefs.class) {
            String string = SharedPrefs.getString("dates", "");
            if (!string.isEmpty()) {
                for (String key : string.split(",")) {
                    SharedPrefs.putString(key, "");
                }
                SharedPrefs.putString("dates", "");
            }
        }
    }
}
