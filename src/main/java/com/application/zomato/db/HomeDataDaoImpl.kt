/*
 * Room data access for HomeDataTable, written by hand, that stores each HomeData as Gson JSON
 * keyed by cellId. Writes go through the insert adapter or the shared delete-all statement, each
 * run by CoroutinesRoom.execute inside a transaction. findDraft runs a bound query, reads at most
 * one row and turns its JSON back into HomeData. clear lets callers that cannot suspend start
 * deleteAll without waiting for it.
 */
package com.application.zomato.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.utils.UiUtils
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HomeDataDaoImpl(val database: RoomDatabase) : DraftStore {

    /**
     * A single converter serves both the insert binding and findDraft, so JSON is written and
     * parsed with the same Gson setup.
     */
    val converter = GsonConverter()

    /**
     * INSERT OR REPLACE swaps out any row that conflicts on a key instead of failing. bind puts
     * cellId in the first placeholder and the JSON of homeData in the second. A null homeData is
     * written as the text null, which findDraft parses back into a null HomeData.
     */
    val insertAdapter: EntityInsertionAdapter<HomeDataEntity> = object : EntityInsertionAdapter<HomeDataEntity>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `HomeDataTable` (`cellId`,`homeData`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: HomeDataEntity) {
            statement.bindLong(1, entity.cellId)
            val string: String = converter.gson.toJson(entity.homeData)
            statement.bindString(2, string)
        }
    }

    val deleteAllStatement: DeleteAllHomeDataStatement
    init {
        HomeDataDeleteAdapter(database)
        deleteAllStatement = DeleteAllHomeDataStatement(database)
    }

    override suspend fun delete(entity: HomeDataEntity?): Void? {
        return CoroutinesRoom.execute(database, true, Callable<Void?> {
            database.beginTransaction()
            try {
                entity?.let { insertAdapter.insert(it) }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        })
    }

    /**
     * The shared statement is acquired before the transaction opens. It is released in finally,
     * after endTransaction, so it is handed back even when the delete throws. Without
     * setTransactionSuccessful the delete would be rolled back.
     */
    override suspend fun deleteAll() {
        return CoroutinesRoom.execute(database, true, Callable<kotlin.Unit> {
            val statementRelease = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                statementRelease.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAllStatement.release(statementRelease)
            }
        })
    }

    /**
     * The query is acquired and bound outside the callable, and both cursor and query are released
     * in finally. The CancellationSignal lets coroutine cancellation abort the read.
     */
    override suspend fun findDraft(cellId: Long): HomeDataEntity? {
        val statement = RoomSQLiteQuery.acquire("Select * From HomeDataTable WHERE cellId = ?", 1)
        statement.bindLong(1, cellId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable<HomeDataEntity?> {
            val cursor = androidx.room.util.query(database, statement, false, null)
            var homeDataEntity: HomeDataEntity?
            try {
                val _cursorIndexOfCellId = UiUtils.getColumnIndexOrThrow(cursor, "cellId")
                val _cursorIndexOfHomeData = UiUtils.getColumnIndexOrThrow(cursor, "homeData")
                // Only the first matching row is used; no match gives a null result.
                if (cursor.moveToFirst()) {
                    val tmpCellId = cursor.getLong(_cursorIndexOfCellId)
                    val tmp: String? = if (cursor.isNull(_cursorIndexOfHomeData)) null else cursor.getString(_cursorIndexOfHomeData)
                    val value: String = tmp!!
                    var homeData: HomeData? = null
                    // Unparsable JSON is reported and read as no home data
                    try {
                        homeData = converter.gson.fromJson(value, HomeData::class.java)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                    homeDataEntity = HomeDataEntity(tmpCellId, homeData)
                } else {
                    homeDataEntity = null
                }
            } finally {
                cursor.close()
                statement.release()
            }
            homeDataEntity
        })
    }

    /**
     * Returns at once while deleteAll runs later in AppDispatchers.scope. Any failure other than
     * cancellation reaches CrashReporter through the handler.
     */
    override fun clear() {
        AppDispatchers.scope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            deleteAll()
        }
    }
}
