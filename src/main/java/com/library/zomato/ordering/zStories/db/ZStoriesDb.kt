/*
 * Holds one lazily built Room database per process, named ZStoriesDB. Its only table is Z_STORIES,
 * and callers reach it through zStoriesDAO.
 */
package com.library.zomato.ordering.zStories.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.library.zomato.ordering.zStories.GsonProvider

@Database(entities = [ZStoriesEntity::class], version = 2, exportSchema = false)
@TypeConverters(GsonProvider::class)
abstract class ZStoriesDb : RoomDatabase() {
    abstract fun zStoriesDAO(): ZStoriesDAO

    companion object {
        /**
         * Volatile makes a newly built instance visible to other threads without them taking the
         * lock.
         */
        @Volatile
        private var instance: ZStoriesDb? = null
        private var DB_NAME = "ZStoriesDB"

        fun getInstance(context: Context): ZStoriesDb {
            // The second check inside the lock stops two racing threads from both building a
            // database.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // The application context is used so the database does not keep an
                        // Activity alive.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            ZStoriesDb::class.java,
                            DB_NAME
                        ).build()
                    }
                }
            }
            return instance!!
        }

    }

}
