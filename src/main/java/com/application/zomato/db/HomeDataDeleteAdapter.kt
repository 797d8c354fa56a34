package com.application.zomato.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.f

/**
 * Deletes only the row whose cellId matches; homeData is ignored.
 */
class HomeDataDeleteAdapter(database: RoomDatabase) : androidx.room.h<HomeDataEntity>(database) {
    override fun b(): String = "DELETE FROM `HomeDataTable` WHERE `cellId` = ?"

    override fun d(statement: f, entity: HomeDataEntity) {
        statement.h0(1, entity.cellId)
    }
}
