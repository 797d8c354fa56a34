/*
 * Reads and writes UPLOADS rows for UploadEntity through one Room database, which is shared by
 * three adapters built in the constructor. Each write first asserts that it is not inside a
 * suspending transaction. It then runs in its own transaction, which is marked successful only if
 * the adapter call returns and which is always ended in finally. getUploads runs a blocking query
 * for one user and turns each row, located by column name, into a new UploadEntity.
 */
package com.application.zomato.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class UploadDaoImpl implements UploadDao {
    public final RoomDatabase __db;
    public final UploadDeleteAdapter __deletionAdapterOfUploadEntity;
    public final UploadInsertAdapter __insertionAdapterOfUploadEntity;
    public final UploadUpdateAdapter __updateAdapterOfUploadEntity;
    
    public UploadDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUploadEntity = new UploadInsertAdapter(__db);
        this.__deletionAdapterOfUploadEntity = new UploadDeleteAdapter(__db);
        this.__updateAdapterOfUploadEntity = new UploadUpdateAdapter(__db);
    }
    
    @Override
    public final long insert(final UploadEntity uploadEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final UploadInsertAdapter insertAdapter = this.__insertionAdapterOfUploadEntity;
            // The adapter hands out one reusable statement, so it is released in finally, even
            // when executeInsert throws, and later inserts can use it again.
            final SupportSQLiteStatement statement = insertAdapter.acquire();
            final long rowId;
            try {
                insertAdapter.bind(statement, uploadEntity);
                // The insert SQL is INSERT OR REPLACE, so an existing row with the same ID is
                // replaced, and the returned value is the new row id.
                rowId = statement.executeInsert();
            }
            finally {
                insertAdapter.release(statement);
            }
            this.__db.setTransactionSuccessful();
            return rowId;
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public final void delete(final UploadEntity uploadEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfUploadEntity.handle(uploadEntity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public final void update(final UploadEntity uploadEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUploadEntity.handle(uploadEntity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public final ArrayList<UploadEntity> getUploads(final int userId) {
        // Room pools the query object, and it is released in finally after the cursor is closed;
        // its single argument is the user id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from UPLOADS WHERE UserID = ?", 1);
        query.bindLong(1, userId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndex(cursor, "ID");
            final int userIdIndex = CursorUtil.getColumnIndex(cursor, "UserID");
            final int timestampIndex = CursorUtil.getColumnIndex(cursor, "Timestamp");
            final int typeIndex = CursorUtil.getColumnIndex(cursor, "Type");
            final int bundleIndex = CursorUtil.getColumnIndex(cursor, "Bundle");
            // The list is sized to the cursor's row count, so a user with no uploads gets an empty
            // list, not null.
            final ArrayList<UploadEntity> list = new ArrayList<UploadEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL Bundle column becomes a null byte array; the other columns are read as
                // primitives.
                list.add(new UploadEntity(cursor.getInt(idIndex), cursor.getInt(userIdIndex), cursor.getLong(timestampIndex), cursor.getInt(typeIndex), cursor.isNull(bundleIndex) ? null : cursor.getBlob(bundleIndex)));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
