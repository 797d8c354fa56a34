/*
 * Room callback run when the database is created. It removes the refresh-interval preference and
 * every preference whose key starts with either last-updated prefix.
 */
package com.application.zomato.di

import com.zomato.commons.helpers.SharedPrefs
import androidx.room.RoomDatabase

class VernacDbCallback : RoomDatabase.Callback() {
    override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        SharedPrefs.remove("VERNAC_STRINGS_REFRESH_INTERVAL")
        SharedPrefs.prefs.getAll().keys.forEach {
            if (it.startsWith("VERNAC_STRINGS_LAST_UPDATED_AT"))
                SharedPrefs.remove(it)
        }
        // Keys are read again from getAll() for the second prefix, after the first pass has
        // removed its matches.
        SharedPrefs.prefs.getAll().keys.forEach {
            if (it.startsWith("VERNAC_STRINGS_LAST_UPDATED_VERSION"))
                SharedPrefs.remove(it)
        }
    }
}
