/*
 * Room database at schema version 1 whose only table holds recent searches. It exposes their DAO,
 * and its companion keeps the table name, the database name and a shared instance slot.
 */
package com.library.zomato.ordering.searchv14.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [(RecentSearches::class)],
    version = 1,
    exportSchema = false
)
abstract class RecentSearchesDB : RoomDatabase() {

    abstract fun recentSearchesDao(): RecentSearchesDao

    companion object {
        @JvmField
        var table_name: String = "RECENTSEARCHES"

        const val DATABASE_NAME: String = "RecentSearchesDB"

        /**
         * Volatile, so a value written by one thread is seen by the others.
         */
        @Volatile
        @JvmField
        var instance: RecentSearchesDB? = null
    }

}
