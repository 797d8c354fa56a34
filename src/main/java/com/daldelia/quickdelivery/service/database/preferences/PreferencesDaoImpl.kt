/*
 * Reads and writes rows of preferences_table through Room. Writes use an EntityInsertionAdapter
 * running INSERT OR REPLACE, and deletes use a reusable SharedSQLiteStatement; each runs inside an
 * explicit transaction dispatched by CoroutinesRoom.execute. Reads acquire a RoomSQLiteQuery bound
 * to a key and hand it to a query callable for one-shot or Flow execution. The adapter and the
 * delete statement are built on the single database passed in, so every method shares that
 * database's connection and transaction state.
 */
package com.daldelia.quickdelivery.service.database.preferences

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class PreferencesDaoImpl(@JvmField val database: RoomDatabase) : PreferencesDao {

    /**
     * Binds columns 1 to 3 in the order of the INSERT column list, with null fields bound as SQL
     * NULL and hashValue widened through toLong for bindLong; OR REPLACE makes a unique-constraint
     * conflict replace the old row instead of failing.
     */
    val insertionAdapter = object: EntityInsertionAdapter<PreferencesItem>(database) {
        override fun bind(statement: SupportSQLiteStatement, item: PreferencesItem) {
            if (item.key == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, item.key)
            }
            if (item.value == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, item.value)
            }
            if (item.hashValue == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, item.hashValue.toLong())
            }
        }
        override fun createQuery(): String =
                "INSERT OR REPLACE INTO `preferences_table` (`key`,`value`,`hash_value`) VALUES (?,?,?)"
    }

    /**
     * Compiled once and reused across calls, so every acquire must be paired with a release, as
     * deleteItem does in its finally block.
     */
    val deleteStatement = object: SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "DELETE FROM preferences_table WHERE `key`=?"
    }

    /**
     * Passing true runs the block as a transaction call; the insert commits only if
     * setTransactionSuccessful is reached, and an exception from insert rolls it back in
     * endTransaction.
     */
    override suspend fun insertRow(item: PreferencesItem): Unit = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            this@PreferencesDaoImpl.insertionAdapter.insert(item)
            this@PreferencesDaoImpl.database.setTransactionSuccessful()
        } finally {
            this@PreferencesDaoImpl.database.endTransaction()
        }
    })

    override suspend fun deleteItem(key: String): Unit = CoroutinesRoom.execute(database, true, Callable {
        val statement = this@PreferencesDaoImpl.deleteStatement.acquire()
        if (key == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, key)
        }
        // The key is bound before the transaction opens; releasing in finally returns the shared
        // statement even when the delete throws.
        this@PreferencesDaoImpl.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            this@PreferencesDaoImpl.database.setTransactionSuccessful()
        } finally {
            this@PreferencesDaoImpl.database.endTransaction()
            this@PreferencesDaoImpl.deleteStatement.release(statement)
        }
    })

    override suspend fun insertItem(item: PreferencesItem) {
        // Runs the interface's own default insertItem body inside a Room transaction, so
        // everything it does commits or rolls back as one unit.
        database.withTransaction { super.insertItem(item) }
    }

    override suspend fun getItem(key: String?) : PreferencesItem? {
        // In SQL, `key`=NULL is never true, so a null key binds NULL and matches no row.
        val status = RoomSQLiteQuery.acquire("SELECT * FROM preferences_table WHERE `key`=?", 1)
        if (key == null) {
            status.bindNull(1)
        } else {
            status.bindString(1, key)
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal, PreferencesQueryCallable(this, status) as Callable<PreferencesItem?>)
    }

    override fun observeItems(): Flow<PreferencesItem?> {
        val status = RoomSQLiteQuery.acquire("SELECT * FROM preferences_table WHERE `key`=?", 1)
        // The key is fixed, so the flow always reads the single row stored under search_history
        // through this one bound query object.
        status.bindString(1, "search_history")
        return CoroutinesRoom.createFlow(database, false, arrayOf<String>(), PreferencesFetchCallable(this, status) as Callable<PreferencesItem?>)
    }
}
