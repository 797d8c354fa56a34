/*
 * Room database exposing the preferences and cart DAOs, plus a companion slot for one shared
 * instance.
 */
package com.daldelia.quickdelivery.service.database

import androidx.room.RoomDatabase
import com.daldelia.quickdelivery.service.database.cart.CartDao
import com.daldelia.quickdelivery.service.database.preferences.PreferencesDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun preferencesDao(): PreferencesDao
    abstract fun cartDao(): CartDao

    companion object {
        /**
         * The only instance
         */
        @Volatile
        var instance: AppDatabase? = null
  }
}
