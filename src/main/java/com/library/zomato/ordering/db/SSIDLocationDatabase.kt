/*
 * Room database, version 1, holding SSIDLocationEntity rows and exposing them through locationDao.
 */
package com.library.zomato.ordering.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [SSIDLocationEntity::class],
    version = 1
)
abstract class SSIDLocationDatabase : RoomDatabase() {
    companion object
    {
        // Shared singleton, set under a lock by SSIDLocationWrapper.create; @Volatile makes the
        // write visible across threads.
        @Volatile
        var INSTANCE: SSIDLocationDatabase? = null
    }

    abstract fun locationDao() : SSIDLocationDao

}
