/*
 * Keeps recent locations in Z_RECENT_LOCATIONS through one Room database and three statement
 * objects created in the constructor. Each suspend-style method takes a Continuation and passes a
 * Callable to CoroutinesRoom.execute, which runs it and resumes the continuation with its result.
 * addZLocation, getZLocations, getZLocation and clearZlocationDB only pass this DAO on to
 * ZLocationDAO.DefaultImpls. clearLocations starts clearZlocationDB in the background and does not
 * wait for it.
 */
package com.application.zomato.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import androidx.room.util.CursorUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Reads return at most ten rows, newest Timestamp first; writes run inside a transaction in
 * Callables handed to CoroutinesRoom.
 */
public final class ZLocationDaoImpl implements ZLocationDAO {
    public final RoomDatabase __db;
    /**
     * Shared DELETE of all rows, used only by deleteAllRecords, which acquires and releases it on
     * each run.
     */
    public final RecentLocationClearStatement __preparedStmtOfClearZlocationDB;
    public final RecentLocationInsertAdapter __recentLocationInsertAdapter;
    /**
     * Shared UPDATE used only by updateRecord, which binds all four parameters on every call.
     */
    public final RecentLocationUpdateStatement __recentLocationUpdateStatement;
    
    public ZLocationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__recentLocationInsertAdapter = new RecentLocationInsertAdapter(__db);
        this.__recentLocationUpdateStatement = new RecentLocationUpdateStatement(__db);
        this.__preparedStmtOfClearZlocationDB = new RecentLocationClearStatement(__db);
    }
    
    /**
     * Delegates to the interface's default body with this DAO; the Integer result is produced
     * there.
     */
    @Override
    public final Object addZLocation(final ZomatoLocation zomatoLocation, final Continuation<? super Integer> continuation) {
        return ZLocationDAO.DefaultImpls.addZLocation(this, zomatoLocation, continuation);
    }
    
    /**
     * Goes through DefaultImpls.getZLocations, which reads the rows through findByEntity.
     */
    @Override
    public final Object getZLocations(final int entityId, final String entityType, final Continuation continuation) {
        return ZLocationDAO.DefaultImpls.getZLocations(this, entityId, entityType, continuation);
    }
    
    @Override
    public final Object getAllRecords(final Continuation<? super List<RecentLocationEntity>> continuation) {
        // The query has no parameters; the LIMIT keeps at most ten rows, and the timestamp
        // ordering puts the newest first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Z_RECENT_LOCATIONS ORDER BY timestamp DESC LIMIT 10", 0);
        final CancellationSignal signal = new CancellationSignal();
        // The false flag runs this read outside a transaction. The query is released inside the
        // Callable, so it stays bound until the read has actually run.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<RecentLocationEntity>>() {
            @Override
            public List<RecentLocationEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(ZLocationDaoImpl.this.__db, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    final int entityIdIndex = CursorUtil.getColumnIndex(cursor, "EntityId");
                    final int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "EntityType");
                    final int timestampIndex = CursorUtil.getColumnIndex(cursor, "Timestamp");
                    final int bundleIndex = CursorUtil.getColumnIndex(cursor, "Bundle");
                    final ArrayList<RecentLocationEntity> list = new ArrayList<RecentLocationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row becomes a RecentLocationEntity, and a NULL EntityType or Bundle
                        // becomes null. An empty table gives an empty list.
                        list.add(new RecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.isNull(entityTypeIndex) ? null : cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.isNull(bundleIndex) ? null : cursor.getBlob(bundleIndex)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object clearZlocationDB(final Continuation<? super Unit> continuation) {
        // Delegates to the default body with this DAO; clearLocations launches this method in the
        // background.
        return ZLocationDAO.DefaultImpls.clearZlocationDB(this, continuation);
    }

    @Override
    public final Object deleteAllRecords(final Continuation<? super Unit> continuation) {
        // The true flag marks this Callable as a write for CoroutinesRoom, and the Callable begins
        // its own transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins, so if acquire throws,
                // no transaction is left open.
                final SupportSQLiteStatement statement = ZLocationDaoImpl.this.__preparedStmtOfClearZlocationDB.acquire();
                ZLocationDaoImpl.this.__db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, and the caller always gets Unit,
                    // even when the table was already empty.
                    statement.executeUpdateDelete();
                    ZLocationDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    ZLocationDaoImpl.this.__db.endTransaction();
                    // The acquired statement is released after the transaction ends, even when
                    // executing it throws.
                    ZLocationDaoImpl.this.__preparedStmtOfClearZlocationDB.release(statement);
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object getZLocation(final Continuation<? super List<ZomatoLocation>> continuation) {
        // Delegates to the default body, passing this DAO, to build the list of ZomatoLocation.
        return ZLocationDAO.DefaultImpls.getZLocation(this, continuation);
    }
    
    @Override
    public final Object findByEntity(final int entityId, final String entityType, final Continuation<? super List<RecentLocationEntity>> continuation) {
        // Both parameters go into the WHERE clause, and results are capped at ten, newest first. A
        // null entityType is bound as NULL, and since EntityType = NULL is never true in SQL, such
        // a call returns an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Z_RECENT_LOCATIONS WHERE EntityId = ? AND EntityType = ?  ORDER BY timestamp DESC LIMIT 10", 2);
        query.bindLong(1, entityId);
        if (entityType == null) {
            query.bindNull(2);
        }
        else {
            query.bindString(2, entityType);
        }
        final CancellationSignal signal = new CancellationSignal();
        // The false flag runs the read outside a transaction, and the pooled query is released in
        // the Callable's finally once the cursor is closed.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<RecentLocationEntity>>() {
            @Override
            public List<RecentLocationEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(ZLocationDaoImpl.this.__db, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    final int entityIdIndex = CursorUtil.getColumnIndex(cursor, "EntityId");
                    final int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "EntityType");
                    final int timestampIndex = CursorUtil.getColumnIndex(cursor, "Timestamp");
                    final int bundleIndex = CursorUtil.getColumnIndex(cursor, "Bundle");
                    final ArrayList<RecentLocationEntity> list = new ArrayList<RecentLocationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The rows are turned into RecentLocationEntity objects in the same way as
                        // in getAllRecords: NULL text or blob columns become null, and no match
                        // gives an empty list.
                        list.add(new RecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.isNull(entityTypeIndex) ? null : cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.isNull(bundleIndex) ? null : cursor.getBlob(bundleIndex)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object insertRecord(final RecentLocationEntity recentLocationEntity, final Continuation<? super Unit> continuation) {
        // The true flag marks this as a write; the transaction that wraps the insert is begun
        // inside the Callable.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ZLocationDaoImpl.this.__db.beginTransaction();
                try {
                    // The insert uses OR ABORT, so a key clash throws here and the transaction is
                    // not marked successful.
                    ZLocationDaoImpl.this.__recentLocationInsertAdapter.insert(recentLocationEntity);
                    ZLocationDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    ZLocationDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public final void clearLocations() {
        // Launches clearZlocationDB on GlobalScope with the IO dispatcher and returns at once, so
        // the caller neither waits for the outcome nor sees it. The CoroutineErrorHandler, built
        // with CoroutineExceptionHandler.Key, is added to the launch context.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(new CoroutineErrorHandler(CoroutineExceptionHandler.Key)), CoroutineStart.DEFAULT,
                new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                        // GlobalScope ties the launched block to no lifecycle, so the clear runs
                        // to its end even after the caller is gone.
                        return clearZlocationDB(continuation);
                    }
                });
    }
    
    @Override
    public final Object updateRecord(final long timestamp, final byte[] bundle, final int entityId, final String entityType, final Continuation<? super Integer> continuation) {
        // The true flag marks this as a write; the Callable binds the statement and then wraps the
        // update in its own transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Parameters follow the SQL's SET-then-WHERE order: 1 timestamp, 2 Bundle, 3
                // EntityId, 4 EntityType.
                final SupportSQLiteStatement statement = ZLocationDaoImpl.this.__recentLocationUpdateStatement.acquire();
                statement.bindLong(1, timestamp);
                if (bundle == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindBlob(2, bundle);
                }
                statement.bindLong(3, entityId);
                // As in findByEntity, a null entityType is bound as NULL and matches no row, so
                // the call returns 0.
                if (entityType == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, entityType);
                }
                ZLocationDaoImpl.this.__db.beginTransaction();
                try {
                    // The result is the number of rows changed, and it is 0 when no row has this
                    // EntityId and EntityType. The transaction is marked successful even in that
                    // case.
                    final Integer updatedRows = statement.executeUpdateDelete();
                    ZLocationDaoImpl.this.__db.setTransactionSuccessful();
                    return updatedRows;
                }
                finally {
                    ZLocationDaoImpl.this.__db.endTransaction();
                    // The shared statement is released after the transaction ends, inside finally,
                    // so a failed update still returns it for the next call.
                    ZLocationDaoImpl.this.__recentLocationUpdateStatement.release(statement);
                }
            }
        }, continuation);
    }
}
