/*
 * Room deletion adapter whose statement removes the HomeDataTable row whose cellId matches an
 * entity's. Only cellId is bound, so the home data plays no part.
 */
package com.application.zomato.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class HomeDataDeleteAdapter(database: RoomDatabase) : androidx.room.EntityDeletionOrUpdateAdapter<HomeDataEntity>(database) {
    override fun createQuery(): String = "DELETE FROM `HomeDataTable` WHERE `cellId` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: HomeDataEntity) {
        statement.bindLong(1, entity.cellId)
    }
}
