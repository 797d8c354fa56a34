/*
 * Room database for HomeDataEntity rows at version 1, handed out as a lazily built process-wide
 * singleton.
 */
package com.application.zomato.db

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import com.library.zomato.ordering.utils.MediaAndRoomInit

@Database(entities = [HomeDataEntity::class], version = 1)
abstract class HomeDataDb : RoomDatabase() {
    abstract fun homeDataDao(): DraftStore

    companion object {

        @Volatile
        private var instance: HomeDataDb? = null

        fun getInstance(context: Context): HomeDataDb {
            // The volatile read skips the lock once the database is built, and the second check
            // stops two threads from building separate databases.
            return instance ?: synchronized(this) {
                instance ?: MediaAndRoomInit.createRoomBuilder(
                    context.applicationContext,
                    HomeDataDb::class.java,
                    "HomeDataDb"
                ).run {
                    // When the schema version changes without a migration, Room drops and
                    // recreates the tables, so cached rows are lost.
                    fallbackToDestructiveMigration()
                    build()
                }.also {
                    instance = it
                }
            }
        }
    }
}
