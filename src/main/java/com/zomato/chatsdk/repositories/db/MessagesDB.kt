package com.zomato.chatsdk.repositories.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zomato.chatsdk.repositories.dao.FailedMessageDao
import com.zomato.chatsdk.repositories.data.FailedMessageEntity

/**
 * Room database of messages that failed to send (table failed_message_entity, schema version 2).
 * MessagesDB_Impl is its generated implementation.
 */
abstract class MessagesDB : RoomDatabase() {
    abstract fun failedMessageDao(): FailedMessageDao

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads.
         */
        @JvmField
        @Volatile
        var instance: MessagesDB? = null

        // Version 2 added the only nullable column, replyMessage; rows from version 1 read it as null.
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ${FailedMessageEntity.TABLE_NAME} ADD COLUMN ${FailedMessageEntity.COLUMN_REPLY_MESSAGE} TEXT")
            }
        }

        val MIGRATIONS: Array<Migration> = arrayOf(MIGRATION_1_2)
    }
}
