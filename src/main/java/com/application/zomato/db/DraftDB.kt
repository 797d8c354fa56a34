/*
 * Room database over DraftEntity rows at version 2; instance is a volatile, caller-filled shared
 * slot.
 */
package com.application.zomato.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DraftEntity::class], version = 2)
abstract class DraftDB : RoomDatabase() {

    abstract fun draftDao(): ZLocationQueryDAO

    companion object {
        @Volatile
        var instance: DraftDB? = null
    }
}
