package com.application.zomato.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.u;
import androidx.sqlite.db.f;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.utils.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.c;
import kotlinx.coroutines.c0;
import kotlinx.coroutines.c1;
import kotlinx.coroutines.q0;

/**
 * Reads return at most ten rows, newest Timestamp first; writes run between c() and f() inside
 * Callables handed to androidx.room.e.
 */
public final class ZLocationDaoImpl implements ZLocationDAO {
    public final RoomDatabase __db;
    public final RecentLocationClearStatement __preparedStmtOfClearZlocationDB;
    public final RecentLocationInsertAdapter __recentLocationInsertAdapter;
    public final RecentLocationUpdateStatement __recentLocationUpdateStatement;
    
    public ZLocationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__recentLocationInsertAdapter = new RecentLocationInsertAdapter(__db);
        this.__recentLocationUpdateStatement = new RecentLocationUpdateStatement(__db);
        this.__preparedStmtOfClearZlocationDB = new RecentLocationClearStatement(__db);
    }
    
    @Override
    public final Object addZLocation(final ZomatoLocation zomatoLocation, final c<? super Integer> continuation) {
        return ZLocationDAO.DefaultImpls.addZLocation(this, zomatoLocation, continuation);
    }
    
    /**
     * Goes through DefaultImpls.getZLocations, not straight to the getZLocations override in this
     * class.
     */
    @Override
    public final Serializable findByEntity(final int entityId, final String entityType, final c continuation) {
        return ZLocationDAO.DefaultImpls.getZLocations(this, entityId, entityType, continuation);
    }
    
    @Override
    public final Object getAllRecords(final c<? super List<RecentLocationEntity>> continuation) {
        // Only the ten newest rows are returned; older rows stay in the table.
        final u query = u.c(0, "SELECT * FROM Z_RECENT_LOCATIONS ORDER BY timestamp DESC LIMIT 10");
        final CancellationSignal signal = new CancellationSignal();
        return androidx.room.e.b(this.__db, signal, new Callable<List<RecentLocationEntity>>() {
            @Override
            public List<RecentLocationEntity> call() throws Exception {
                final Cursor cursor = androidx.room.util.a.b(ZLocationDaoImpl.this.__db, query);
                try {
                    final int idIndex = UiUtils.getColumnIndex(cursor, "id");
                    final int entityIdIndex = UiUtils.getColumnIndex(cursor, "EntityId");
                    final int entityTypeIndex = UiUtils.getColumnIndex(cursor, "EntityType");
                    final int timestampIndex = UiUtils.getColumnIndex(cursor, "Timestamp");
                    final int bundleIndex = UiUtils.getColumnIndex(cursor, "Bundle");
                    final ArrayList<RecentLocationEntity> list = new ArrayList<RecentLocationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // EntityType and Bundle keep NULL as null.
                        list.add(new RecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.isNull(entityTypeIndex) ? null : cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.isNull(bundleIndex) ? null : cursor.getBlob(bundleIndex)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    query.e();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object clearZlocationDB(final c<? super kotlin.n> continuation) {
        return androidx.room.e.c(this.__db, new Callable<kotlin.n>() {
            @Override
            public kotlin.n call() throws Exception {
                final f statement = ZLocationDaoImpl.this.__preparedStmtOfClearZlocationDB.a();
                ZLocationDaoImpl.this.__db.c();
                try {
                    statement.E();
                    ZLocationDaoImpl.this.__db.q();
                    return kotlin.n.a;
                }
                finally {
                    ZLocationDaoImpl.this.__db.f();
                    // The statement from a() goes back to c() after f(), even when executing it
                    // throws.
                    ZLocationDaoImpl.this.__preparedStmtOfClearZlocationDB.c(statement);
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object getZLocation(final c<? super List<ZomatoLocation>> continuation) {
        return ZLocationDAO.DefaultImpls.getZLocation(this, continuation);
    }
    
    @Override
    public final Object getZLocations(final int entityId, final String entityType, final c<? super List<RecentLocationEntity>> continuation) {
        // In SQL, EntityType = NULL is never true, so a null entityType always gives an empty
        // list.
        final u query = u.c(2, "SELECT * FROM Z_RECENT_LOCATIONS WHERE EntityId = ? AND EntityType = ?  ORDER BY timestamp DESC LIMIT 10");
        query.h0(1, entityId);
        if (entityType == null) {
            query.w0(2);
        }
        else {
            query.b0(2, entityType);
        }
        final CancellationSignal signal = new CancellationSignal();
        return androidx.room.e.b(this.__db, signal, new Callable<List<RecentLocationEntity>>() {
            @Override
            public List<RecentLocationEntity> call() throws Exception {
                final Cursor cursor = androidx.room.util.a.b(ZLocationDaoImpl.this.__db, query);
                try {
                    final int idIndex = UiUtils.getColumnIndex(cursor, "id");
                    final int entityIdIndex = UiUtils.getColumnIndex(cursor, "EntityId");
                    final int entityTypeIndex = UiUtils.getColumnIndex(cursor, "EntityType");
                    final int timestampIndex = UiUtils.getColumnIndex(cursor, "Timestamp");
                    final int bundleIndex = UiUtils.getColumnIndex(cursor, "Bundle");
                    final ArrayList<RecentLocationEntity> list = new ArrayList<RecentLocationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(new RecentLocationEntity(cursor.getInt(idIndex), cursor.getInt(entityIdIndex), cursor.isNull(entityTypeIndex) ? null : cursor.getString(entityTypeIndex), cursor.getLong(timestampIndex), cursor.isNull(bundleIndex) ? null : cursor.getBlob(bundleIndex)));
                    }
                    return list;
                }
                finally {
                    cursor.close();
                    query.e();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object insertRecord(final RecentLocationEntity recentLocationEntity, final c<? super kotlin.n> continuation) {
        return androidx.room.e.c(this.__db, new Callable<kotlin.n>() {
            @Override
            public kotlin.n call() throws Exception {
                ZLocationDaoImpl.this.__db.c();
                try {
                    // The insert uses OR ABORT, so a key clash throws here and q() is skipped.
                    ZLocationDaoImpl.this.__recentLocationInsertAdapter.e(recentLocationEntity);
                    ZLocationDaoImpl.this.__db.q();
                    return kotlin.n.a;
                }
                finally {
                    ZLocationDaoImpl.this.__db.f();
                }
            }
        }, continuation);
    }
    
    @Override
    public final void clearLocations() {
        // Takes no continuation and returns nothing, so callers cannot wait on the clear or see
        // its outcome; CoroutineErrorHandler is added to the coroutine context it runs in.
        kotlinx.coroutines.h.b(c1.a, q0.b_3.plus(new CoroutineErrorHandler(c0.a.a)), null, new ZLocationDAO$clearZlocationDB$2(this, null), 2);
    }
    
    @Override
    public final Object updateRecord(final long timestamp, final byte[] bundle, final int entityId, final String entityType, final c<? super Integer> continuation) {
        return androidx.room.e.c(this.__db, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final f statement = ZLocationDaoImpl.this.__recentLocationUpdateStatement.a();
                // Slots follow RecentLocationUpdateStatement: timestamp, Bundle, EntityId,
                // EntityType.
                statement.h0(1, timestamp);
                if (bundle == null) {
                    // A null bundle sets the stored Bundle to NULL.
                    statement.w0(2);
                }
                else {
                    statement.l0(2, bundle);
                }
                statement.h0(3, entityId);
                if (entityType == null) {
                    // With a null entityType the WHERE never matches, so no row changes.
                    statement.w0(4);
                }
                else {
                    statement.b0(4, entityType);
                }
                ZLocationDaoImpl.this.__db.c();
                try {
                    // Every row with this EntityId and EntityType pair is updated, not one row by
                    // id.
                    final Integer updatedRows = statement.E();
                    ZLocationDaoImpl.this.__db.q();
                    return updatedRows;
                }
                finally {
                    ZLocationDaoImpl.this.__db.f();
                    ZLocationDaoImpl.this.__recentLocationUpdateStatement.c(statement);
                }
            }
        }, continuation);
    }
}
