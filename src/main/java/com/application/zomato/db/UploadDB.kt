package com.application.zomato.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database over DraftEntity at version 2, exposing an upload DAO and a caller-filled shared
 * instance.
 */
@Database(entities = [DraftEntity::class], version = 2)
abstract class UploadDB : RoomDatabase() {

    abstract fun uploadDao(): UploadDao

    companion object {
        @Volatile
        var instance: UploadDB? = null
    }
}
