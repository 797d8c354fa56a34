/*
 * Implements ActiveOrderDao against a RoomDatabase. Prepared statements are built once in init and
 * reused for inserts, the age-based delete and the data update, while reads bind pooled queries
 * per call. Each write runs in its own transaction, and the default interface methods are wrapped
 * in withTransaction so a lookup and the write that follows it commit together. Reading the active
 * list first purges stale rows, and clearAllOrders empties the table in the background and resets
 * OrderCache.orders.
 */
package com.zomato.ui.android.overlay.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActiveOrderDaoImpl(@JvmField val `__db`: RoomDatabase) : ActiveOrderDao {
    /**
     * Binds an entity's fields to the six INSERT placeholders in column order; indexes are
     * 1-based.
     */
    private val __insertionAdapterOfActiveOrderTable: EntityInsertionAdapter<ActiveOrderTable>
    private val __preparedStmtOfDeleteOrdersOlderThan: SharedSQLiteStatement
    private val __preparedStmtOfUpdateOrderData: SharedSQLiteStatement
    init {
        // ABORT means a row whose id already exists makes the insert fail instead of replacing it.
        this.__insertionAdapterOfActiveOrderTable = object : EntityInsertionAdapter<ActiveOrderTable>(__db) {
            override fun createQuery(): String {
                return "INSERT OR ABORT INTO `ACTIVE_ORDER` (`Title`,`ImageURL`,`OrderId`,`Timestamp`,`Data`,`id`) VALUES (?,?,?,?,?,?)"
            }

            override fun bind(statement: SupportSQLiteStatement, value: ActiveOrderTable) {
                val tmpTitle = value.title
                if (tmpTitle == null) {
                    statement.bindNull(1)
                } else  {
                    statement.bindString(1, tmpTitle)
                }

                val tmpImageUrl = value.imageUrl
                if (tmpImageUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, tmpImageUrl)
                }
                statement.bindString(3, value.orderId)
                statement.bindLong(4, value.timestamp)
                val tmpData = value.data
                if (tmpData == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, tmpData)
                }

                if (value.id == null) {
                    statement.bindNull(6)
                } else  {
                    statement.bindLong(6, value.id!!.toLong())
                }

            }
        }
        // A SharedSQLiteStatement compiles its SQL once and hands out the same statement between
        // acquire and release.
        this.__preparedStmtOfDeleteOrdersOlderThan = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String
                _query = "Delete from ACTIVE_ORDER where Timestamp<=?"
                return _query
            }
        }
        this.__preparedStmtOfUpdateOrderData = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String
                _query = "Update ACTIVE_ORDER set Data= ? where id =?"
                return _query
            }
        }
    }

    override fun getActiveOrders(): ArrayList<ActiveOrderTable> {
        // The purge and the read share one transaction, so the returned list has no rows the purge
        // removes. For example, with now at 20_000_000, every row whose Timestamp is at or below
        // 9_200_000 is deleted first.
        __db.beginTransaction()
        try {
            // Drop orders older than three hours before reading
            deleteOrdersOlderThan(System.currentTimeMillis() - 10_800_000L)

            val result = queryAllOrders()
            __db.setTransactionSuccessful()
            return result
        } finally {
            __db.endTransaction()
        }
    }

    override suspend fun getOrderWithOrderId(orderId: String): ActiveOrderTable? {
        // super<ActiveOrderDao> runs the interface's default body, here inside a suspending
        // transaction.
        return __db.withTransaction { super<ActiveOrderDao>.getOrderWithOrderId(orderId) }
    }

    override suspend fun addOrder(
        title: String?,
        orderId: String,
        data: String?,
        imageUrl: String?
    ) {
        // Wrapping makes the order-id lookup and the insert or update that follows it commit as
        // one unit.
        __db.withTransaction<Unit> {
            super<ActiveOrderDao>.addOrder(title, orderId, data, imageUrl)
        }
    }

    /**
     * The true flag makes Room run the callable as a transactional write rather than on the
     * caller's thread.
     */
    override suspend fun insertOrder(order: ActiveOrderTable): Unit = CoroutinesRoom.execute<Unit>(
            __db, true, object : Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfActiveOrderTable.insert(order)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override fun deleteOrdersOlderThan(timestamp: Long) {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfDeleteOrdersOlderThan.acquire()
        var _argIndex = 1
        // The cutoff is inclusive, so a row whose Timestamp equals it is deleted too.
        _stmt.bindLong(_argIndex, timestamp)
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Releasing in finally returns the shared statement even when the delete throws.
            __preparedStmtOfDeleteOrdersOlderThan.release(_stmt)
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has that id.
     */
    override suspend fun updateOrderData(id: Int, data: String?): Int =
        CoroutinesRoom.execute<Int>(
            __db, true, object : Callable<Int> {
        override fun call(): Int {
            val _stmt = __preparedStmtOfUpdateOrderData.acquire()
            var _argIndex = 1
            // Data is nullable, so NULL is bound explicitly instead of a string.
            if (data == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, data)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, id.toLong())
            __db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
                __preparedStmtOfUpdateOrderData.release(_stmt)
            }
        }
    })

    override fun clearAllOrders() {
        // The call returns before anything is deleted. Exceptions thrown inside go to
        // CoroutineErrorHandler.
        GlobalScope.launch(Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler)) {
            // Using the current time as the cutoff deletes every row stamped at or before now,
            // which includes every row addOrder has written so far.
            deleteOrdersOlderThan(System.currentTimeMillis())
            // The cache is reset only after the delete has run, on the IO dispatcher.
            OrderCache.orders = null
        }
    }

    private fun queryAllOrders(): ArrayList<ActiveOrderTable> {
        val _sql = "Select * from ACTIVE_ORDER order by Timestamp desc"
        // The second argument is the number of bind parameters, zero here.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws.
            val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "Title")
            val _cursorIndexOfImageUrl = getColumnIndexOrThrow(_cursor, "ImageURL")
            val _cursorIndexOfOrderId = getColumnIndexOrThrow(_cursor, "OrderId")
            val _cursorIndexOfTimestamp = getColumnIndexOrThrow(_cursor, "Timestamp")
            val _cursorIndexOfData = getColumnIndexOrThrow(_cursor, "Data")
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            // Capacity is set to the cursor's row count so the list does not grow while it fills.
            val _result = ArrayList<ActiveOrderTable>(_cursor.count)

            while (_cursor.moveToNext()) {
                val _item: ActiveOrderTable
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else  {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }

                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }

                val _tmpOrderId: String?
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
                }

                val _tmpTimestamp: Long
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                val _tmpData: String?
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData)
                }

                // id is not a constructor parameter, so it is assigned after construction, below.
                _item = ActiveOrderTable(_tmpTitle, _tmpImageUrl, _tmpOrderId!!, _tmpTimestamp, _tmpData)

                val _tmpId: Int?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                }

                _item.id = _tmpId
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    override suspend fun queryByOrderId(orderId: String): MutableList<ActiveOrderTable> {
        val _sql = "Select * from ACTIVE_ORDER where OrderId=?"
        // Allocates one bind slot, for the order id.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, orderId)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        // With false, the read opens no transaction of its own. Turning cursor rows into entities
        // is left to ActiveOrderQuery.
        val _cancellationSingal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSingal, ActiveOrderQuery(this, _statement)
        )
    }

}
