/*
 * Callable that runs a prepared query against the DAO's database and maps each cursor row to an
 * ActiveOrderTable, keeping the cursor's order. It also owns the RoomSQLiteQuery and releases it
 * once the rows are read.
 */
package com.zomato.ui.android.overlay.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.library.zomato.ordering.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActiveOrderQuery implements Callable<List<ActiveOrderTable>> {
    public final ActiveOrderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ActiveOrderQuery(ActiveOrderDaoImpl activeOrderDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = activeOrderDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<ActiveOrderTable> call() throws Exception {
        String data;
        String title;
        String imageUrl;
        String orderId;
        Integer id;
        // false means the cursor is not copied into memory, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Column indices are looked up by name once before the loop, and a missing column
            // throws here instead of reading the wrong field later.
            int titleColumn = UiUtils.getColumnIndexOrThrow(cursor, "Title");
            int imageUrlColumn = UiUtils.getColumnIndexOrThrow(cursor, "ImageURL");
            int orderIdColumn = UiUtils.getColumnIndexOrThrow(cursor, "OrderId");
            int timestampColumn = UiUtils.getColumnIndexOrThrow(cursor, "Timestamp");
            int dataColumn = UiUtils.getColumnIndexOrThrow(cursor, "Data");
            int idColumn = UiUtils.getColumnIndexOrThrow(cursor, "id");
            // Pre-sized to the row count, so an empty result gives an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(titleColumn)) {
                    title = null;
                } else {
                    title = cursor.getString(titleColumn);
                }
                if (cursor.isNull(imageUrlColumn)) {
                    imageUrl = null;
                } else {
                    imageUrl = cursor.getString(imageUrlColumn);
                }
                // OrderId is declared NOT NULL, yet a SQL NULL is still mapped to null here.
                if (cursor.isNull(orderIdColumn)) {
                    orderId = null;
                } else {
                    orderId = cursor.getString(orderIdColumn);
                }
                // Read without a null check, because Timestamp is a NOT NULL column.
                long timestamp = cursor.getLong(timestampColumn);
                if (cursor.isNull(dataColumn)) {
                    data = null;
                } else {
                    data = cursor.getString(dataColumn);
                }
                ActiveOrderTable activeOrderTable = new ActiveOrderTable(title, imageUrl, orderId, timestamp, data);
                // The id is set after construction because the constructor does not take it, and a
                // NULL id stays a null Integer instead of becoming 0.
                if (cursor.isNull(idColumn)) {
                    id = null;
                } else {
                    id = Integer.valueOf(cursor.getInt(idColumn));
                }
                activeOrderTable.setId(id);
                arrayList.add(activeOrderTable);
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws, so neither the cursor nor the pooled query is left
            // open.
            cursor.close();
            this.query.release();
        }
    }
}
