/*
 * Implements the stories DAO directly against Room's low-level APIs. Each write goes through
 * CoroutinesRoom.execute with the transaction flag set and opens an explicit transaction. The two
 * column updates borrow a pooled SharedSQLiteStatement, bind the value and then the storyId, run
 * it, and release it in finally. Inserts turn the story into JSON with Gson and bind it through an
 * insertion adapter, while getStory reads the matching row back and decodes that JSON with the
 * same Gson holder. addZStory and addZStories come from the interface and reach the database only
 * through getStory and insertStory.
 */
package com.library.zomato.ordering.zStories.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.library.zomato.ordering.zStories.GsonProvider
import com.library.zomato.ordering.zStories.ZStoriesCollectionTypeToken
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import java.util.concurrent.Callable

class ZStoriesDAOImpl(@JvmField val database: RoomDatabase) : ZStoriesDAO {
    /**
     * One Gson holder is shared by the insert binding and the read decoding, so both use the same
     * JSON mapping.
     */
    private val converter = GsonProvider()

    /**
     * Bind positions follow the column list: 1 storyId, 2 story JSON, 3 currentStoryIndex, 4
     * isWatched. INSERT OR REPLACE matches the REPLACE conflict strategy declared on the
     * interface.
     */
    private val __insertionAdapterOfZStoriesEntity = object : EntityInsertionAdapter<ZStoriesEntity>(database) {
        override fun createQuery(): String =  "INSERT OR REPLACE INTO `Z_STORIES` (`storyId`,`story`,`currentStoryIndex`,`isWatched`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, value: ZStoriesEntity) {
            statement.bindString(1, value.storyId)
            val _tmp: String = converter.gson.toJson(value.story)
            statement.bindString(2, _tmp)
            statement.bindLong(3, value.currentStoryIndex.toLong())
            // SQLite has no boolean type, so the flag is stored as 1 or 0, and getStory reads any
            // nonzero value back as true.
            val _tmp_1: Int = if (value.isWatched) 1 else 0
            statement.bindLong(4, _tmp_1.toLong())
        }
    }

    /**
     * Each statement is built once per DAO, so later calls can reuse the compiled statement
     * instead of preparing the SQL again.
     */
    @JvmField val updateStoryIndexStatement: SharedSQLiteStatement = UpdateStoryIndexStatement(database)

    @JvmField val updateWatchedStatement: SharedSQLiteStatement = UpdateWatchedStatement(database)

    /**
     * The true flag tells Room this work writes, so it runs on Room's transaction executor and not
     * on the calling thread.
     */
    override suspend fun updateCurrentStoryIndex(index: Int, storyId: String): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = updateStoryIndexStatement.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, index.toLong())
            _argIndex = 2
            _stmt.bindString(_argIndex, storyId)
            try {
                database.beginTransaction()
                try {
                    // The count of changed rows is ignored, so an unknown storyId simply changes
                    // nothing.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The release sits in the outer finally, so the statement goes back even when the
                // update throws, and the next caller can acquire it.
                updateStoryIndexStatement.release(_stmt)
            }
        }
    })

    override suspend fun deleteStory(storyId: String): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = updateWatchedStatement.acquire()
            var _argIndex: Int = 1
            // The flag is fixed at 1, which is why deleteStory marks the row as watched rather
            // than removing it.
            _stmt.bindLong(_argIndex, 1L)
            _argIndex = 2
            _stmt.bindString(_argIndex, storyId)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    return
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateWatchedStatement.release(_stmt)
            }
        }
    })

    override suspend fun insertStory(data: ZStoriesEntity): Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                // Runs the adapter's bind for this one entity and then executes the INSERT OR
                // REPLACE.
                __insertionAdapterOfZStoriesEntity.insert(data)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    override suspend fun getStory(storyId: String): ZStoriesEntity? {
        val _sql: String = "SELECT * FROM Z_STORIES WHERE storyId = ?"
        // Borrows a pooled query object sized for one argument; it must be released in the finally
        // below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, storyId)
        // Lets Room cancel the running query if the calling coroutine is cancelled.
        val _cancellationSignal = CancellationSignal()
        // The false flag marks this as a read, so no transaction is opened.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<ZStoriesEntity?> {
            override fun call(): ZStoriesEntity? {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Column positions are looked up by name, and the lookup throws if the table
                    // lacks any of these columns.
                    val _cursorIndexOfStoryId: Int = getColumnIndexOrThrow(_cursor, "storyId")
                    val _cursorIndexOfStory: Int = getColumnIndexOrThrow(_cursor, "story")
                    val _cursorIndexOfCurrentStoryIndex: Int = getColumnIndexOrThrow(_cursor, "currentStoryIndex")
                    val _cursorIndexOfIsWatched: Int = getColumnIndexOrThrow(_cursor, "isWatched")
                    val _result: ZStoriesEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpStoryId: String
                        _tmpStoryId = _cursor.getString(_cursorIndexOfStoryId)
                        val _tmpStory: ZStoriesCollectionData
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfStory)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfStory)
                        }
                        // A type token passes the full generic type to Gson instead of a bare
                        // class.
                        val _type: java.lang.reflect.Type = ZStoriesCollectionTypeToken().getType()
                        _tmpStory = converter.gson.fromJson(_tmp, _type)
                        val _tmpCurrentStoryIndex: Int
                        _tmpCurrentStoryIndex = _cursor.getInt(_cursorIndexOfCurrentStoryIndex)
                        val _tmpIsWatched: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWatched)
                        _tmpIsWatched = _tmp_1 != 0
                        _result = ZStoriesEntity(_tmpStoryId, _tmpStory, _tmpCurrentStoryIndex, _tmpIsWatched)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the query returned to its pool whether decoding
                    // succeeds or throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
