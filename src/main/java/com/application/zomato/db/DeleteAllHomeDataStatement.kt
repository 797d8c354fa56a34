/*
 * Reusable Room statement that removes every row of HomeDataTable; callers acquire, execute, then
 * release it.
 */
package com.application.zomato.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllHomeDataStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {
        return "Delete from HomeDataTable"
    }
}
