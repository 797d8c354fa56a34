/*
 * Defines the Room database holding the RecentLocation table at schema version 7. One process-wide
 * instance is built lazily through MediaAndRoomInit's builder.
 */
package com.application.zomato.db

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import com.library.zomato.ordering.utils.MediaAndRoomInit

@Database(entities = [(RecentLocationEntity::class)], version = 7, exportSchema = false)
abstract class ZLocationDB : RoomDatabase() {

    abstract fun getLocationDao(): ZLocationDAO

    companion object {

        @Volatile
        private var INSTANCE: ZLocationDB? = null

        private var DB_NAME: String = "ZLocationDB"

        /**
         * Uses double-checked locking: the volatile read skips the lock once the instance is set,
         * and the second check inside synchronized stops two threads from each building an
         * instance.
         */
        fun getInstance(context: Context): ZLocationDB =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: MediaAndRoomInit.createRoomBuilder(
                    context,
                    ZLocationDB::class.java,
                    DB_NAME
                )
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
