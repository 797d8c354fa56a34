package com.application.zomato.di

import com.zomato.commons.helpers.SharedPrefs
import androidx.room.RoomDatabase

/**
 * Removes the refresh interval and every VERNAC_STRINGS last-updated time and version key from
 * SharedPrefs.
 */
class VernacDbCallback : RoomDatabase.b() {
    override fun a(db: androidx.sqlite.db.b) {
        SharedPrefs.removeKey("VERNAC_STRINGS_REFRESH_INTERVAL")
        // Prefix match removes every suffixed variant of the key.
        SharedPrefs.prefs.getAll().keys.forEach {
            if (it.startsWith("VERNAC_STRINGS_LAST_UPDATED_AT"))
                SharedPrefs.removeKey(it)
        }
        SharedPrefs.prefs.getAll().keys.forEach {
            if (it.startsWith("VERNAC_STRINGS_LAST_UPDATED_VERSION"))
                SharedPrefs.removeKey(it)
        }
    }
}
