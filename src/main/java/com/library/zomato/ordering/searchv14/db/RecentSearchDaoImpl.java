/*
 * Implements the recent-searches store over a Room database: one row per search, keyed by city and
 * user, with insert, count, timestamp refresh, capped read and trimming operations. Writes go
 * through the shared statements and the insertion adapter built in the constructor. Each is
 * acquired, bound by 1-based slot, run inside a transaction and released in a finally block.
 * Suspending methods hand a Callable to CoroutinesRoom.execute, which resumes the passed
 * continuation with the result, while countSuggestions blocks on the calling thread. Reads map
 * cursor columns by name into RecentSearches objects.
 */
package com.library.zomato.ordering.searchv14.db;

import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentSearchDaoImpl implements RecentSearchesDao {

    /**
     * Also read directly by RecentSearchesQueryCallable to run its query.
     */
    public final RoomDatabase database;

    /**
     * Binds and runs the INSERT OR ABORT statement used by insert().
     */
    public final RecentSearchInsertionAdapter insertionAdapter;

    /**
     * Compiled once and reused by updateTimestamp; each acquire must be paired with a release so
     * the cached statement can be handed out again.
     */
    public final UpdateRecentSearchStatement updateStatement;

    /**
     * Used only by getIdByCity.
     */
    public final DeleteByUserIdStatement deleteByUserStatement;

    /**
     * Used only by deleteOldest.
     */
    public final DeleteOldestStatement deleteOldestStatement;

    /**
     * Every helper is bound to the same database passed here, so their statements share its
     * connection and transactions.
     */
    public RecentSearchDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new RecentSearchInsertionAdapter(__db);
        this.updateStatement = new UpdateRecentSearchStatement(__db);
        this.deleteByUserStatement = new DeleteByUserIdStatement(__db);
        this.deleteOldestStatement = new DeleteOldestStatement(__db);
    }

    /**
     * Runs RecentSearchInsertFunction inside a suspending Room transaction, so all of its work
     * against this DAO commits together or rolls back on failure; the Integer it produces resumes
     * $completion.
     */
    @Override
    public final Object addSuggestion(final String title, final String deepLink,
             final int cityId, final int userId, final String prefixIconCode,
             final String trackingTableName, final String trackingPayload,
             Continuation<? super Integer> $completion) {
        return RoomDatabaseKt.withTransaction(database, new RecentSearchInsertFunction(this, title, deepLink, 
                cityId, userId, prefixIconCode, trackingTableName, trackingPayload), $completion);
    }

    @Override
    public final Object insert(
            final RecentSearches searchEntry,
            Continuation<? super Unit> $completion) {
        // The true flag marks the block as a transaction, so Room runs it on its transaction
        // executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only reaching setTransactionSuccessful commits the insert. If the adapter
                // throws, as INSERT OR ABORT does on a constraint conflict, endTransaction in the
                // finally block rolls the insert back and the exception reaches the caller.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(searchEntry);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the delete-by-user statement with cityId bound to its single placeholder, and returns
     * the number of rows removed, which is 0 when none match.
     */
    @Override
    public final Object getIdByCity(final int cityId,
            Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is released in the finally block after the transaction ends, so it
                // is handed back even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteByUserStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, cityId);
                database.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteByUserStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking count of rows for one city and user; Room rejects it on the main thread unless the
     * database allows main-thread queries.
     */
    @Override
    public final int countSuggestions(final int cityId, final int userId) {
        final String _sql = "Select count(*) from RECENTSEARCHES where CityID=? AND UserID=?";
        // Acquires a pooled query with two argument slots; it goes back to the pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        // Room throws here if a suspending transaction is in progress that this thread is not part
        // of.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields exactly one row, so the 0 fallback only covers an empty
            // cursor; for example, city 5 and user 7 with three stored rows returns 3.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Refreshes one row by id, setting its Timestamp, Deeplink, TrackingTableName and
     * TrackingPayload, and returns the number of rows changed, which is 0 when no row has that id.
     */
    @Override
    public final Object updateTimestamp(final long timestamp, final int id,
            final String deeplink, final String trackingTableName,
            final String trackingPayload, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateStatement.acquire();
                // Slots 1 to 5 follow the SET list and then the WHERE clause of
                // UpdateRecentSearchStatement; changing the order on either side writes values
                // into the wrong columns.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, timestamp);
                _argIndex = 2;
                // A null string is bound as SQL NULL, which clears that column rather than keeping
                // its old value.
                if (deeplink == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, deeplink);
                }
                _argIndex = 3;
                if (trackingTableName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, trackingTableName);
                }
                _argIndex = 4;
                if (trackingPayload == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, trackingPayload);
                }
                _argIndex = 5;
                _stmt.bindLong(_argIndex, id);
                database.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    updateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Reads up to the 20 most recent rows for the city and user, newest first; for example, with
     * 25 stored rows it returns the 20 with the largest Timestamp.
     */
    @Override
    public final Object deleteSuggestion(final int cityId, final int userId,
            Continuation $completion) {
        final String _sql = "Select * from RECENTSEARCHES where CityID=? AND UserID=? order by "
                + "Timestamp desc limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        // The row cap is fixed here at 20 and bound into the third slot, the LIMIT.
        int limit = 20;
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        // Passing false runs the read outside a transaction, and the signal lets Room cancel the
        // query when the coroutine is cancelled. The callable takes over _statement and releases
        // it after reading, so this method must not touch it again.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new RecentSearchesQueryCallable(this,
                _statement), $completion);
    }

    /**
     * Removes the single oldest row for the city and user in a transaction, returning 1, or 0 when
     * they have no rows.
     */
    @Override
    public final Object deleteOldest(final int cityId, final int userId,
            Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteOldestStatement.acquire();
                // City goes first, then user, matching the CityID=? AND UserID=? order inside
                // DeleteOldestStatement's subquery.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, cityId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, userId);
                database.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                    deleteOldestStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns every row for the city and user whose Title equals title exactly. A null title is
     * bound as NULL, and because Title=NULL is never true in SQL, the result is then an empty
     * list.
     */
    public final Object getRecentSearchesByTitle(final String title, final int cityId,
            final int userId, Continuation<? super List<RecentSearches>> $completion) {
        final String _sql = "Select * from RECENTSEARCHES where CityID=? AND UserID=? AND Title=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 3;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecentSearches>>() {
            @Override
            public List<RecentSearches> call() throws Exception {
                // Column positions are resolved once by name before the loop, so mapping does not
                // depend on the column order of SELECT *.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTitle = UiUtils.getColumnIndexOrThrow(_cursor, "Title");
                    final int _cursorIndexOfDeeplink = UiUtils.getColumnIndexOrThrow(_cursor, "Deeplink");
                    final int _cursorIndexOfCityId = UiUtils.getColumnIndexOrThrow(_cursor, "CityID");
                    final int _cursorIndexOfUserId = UiUtils.getColumnIndexOrThrow(_cursor, "UserID");
                    final int _cursorIndexOfTimestamp = UiUtils.getColumnIndexOrThrow(_cursor, "Timestamp");
                    final int _cursorIndexOfPrefixIconCode = UiUtils.getColumnIndexOrThrow(_cursor, "PrefixIconCode");
                    final int _cursorIndexOfTrackingTableName = UiUtils.getColumnIndexOrThrow(_cursor, "TrackingTableName");
                    final int _cursorIndexOfTrackingPayload = UiUtils.getColumnIndexOrThrow(_cursor, "TrackingPayload");
                    final int _cursorIndexOfId = UiUtils.getColumnIndexOrThrow(_cursor, "id");
                    final List<RecentSearches> _result = new ArrayList<RecentSearches>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDeeplink;
                        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                            _tmpDeeplink = null;
                        } else {
                            _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
                        }
                        final int _tmpCityId;
                        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpPrefixIconCode;
                        if (_cursor.isNull(_cursorIndexOfPrefixIconCode)) {
                            _tmpPrefixIconCode = null;
                        } else {
                            _tmpPrefixIconCode = _cursor.getString(_cursorIndexOfPrefixIconCode);
                        }
                        final String _tmpTrackingTableName;
                        if (_cursor.isNull(_cursorIndexOfTrackingTableName)) {
                            _tmpTrackingTableName = null;
                        } else {
                            _tmpTrackingTableName = _cursor.getString(_cursorIndexOfTrackingTableName);
                        }
                        final String _tmpTrackingPayload;
                        if (_cursor.isNull(_cursorIndexOfTrackingPayload)) {
                            _tmpTrackingPayload = null;
                        } else {
                            _tmpTrackingPayload = _cursor.getString(_cursorIndexOfTrackingPayload);
                        }
                        // The constructor takes no id, so the nullable id column is read
                        // separately and applied with setId afterwards.
                        final RecentSearches _item = new RecentSearches(_tmpTitle,
                                _tmpDeeplink, _tmpCityId, _tmpUserId, _tmpTimestamp,
                                _tmpPrefixIconCode, _tmpTrackingTableName, _tmpTrackingPayload);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even if mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
