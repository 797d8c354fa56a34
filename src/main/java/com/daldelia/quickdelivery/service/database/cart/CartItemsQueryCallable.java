/*
 * Runs a prepared Room query against the cart DAO's database and turns each returned row into a
 * CartItem, giving a list in cursor order. Column indexes are resolved by name once before the row
 * loop. The cursor is closed whether the mapping succeeds or throws. The query object is not
 * released here but only at finalization, so call() can be invoked again on the same instance.
 */
package com.daldelia.quickdelivery.service.database.cart;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CartItemsQueryCallable implements Callable {
    public final CartDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CartItemsQueryCallable(CartDaoImpl cartDaoImpl, RoomSQLiteQuery uVar) {
        this.dao = cartDaoImpl;
        this.query = uVar;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        // Passing false means DBUtil does not copy the result into memory first, and the null
        // cancellation signal means the read cannot be cancelled part-way.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList<CartItem> list;
        try {
            // Each lookup throws if its column is absent from the result, so the query must select
            // all twelve names. Resolving the indexes here keeps name lookups out of the per-row
            // loop.
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
            int merchantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "merchant_id");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int unavailableQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unavailable_quantity");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int mrpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrp");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int inventoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inventory");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int addTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_timestamp");
            int updationTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updation_timestamp");
            // Presizing to getCount() avoids regrowth. When no rows match, the method returns an
            // empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // product_id and unavailable_quantity are read without an isNull check, so they
                // are never null in the item. The other ten columns are checked with isNull and
                // stay null when the stored value is NULL.
                int productId = cursor.getInt(productIdIndex);
                Integer merchantId = cursor.isNull(merchantIdIndex) ? null : Integer.valueOf(cursor.getInt(merchantIdIndex));
                String productName = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                Integer quantity = cursor.isNull(quantityIndex) ? null : Integer.valueOf(cursor.getInt(quantityIndex));
                int unavailableQuantity = cursor.getInt(unavailableQuantityIndex);
                Double price = cursor.isNull(priceIndex) ? null : Double.valueOf(cursor.getDouble(priceIndex));
                Double mrp = cursor.isNull(mrpIndex) ? null : Double.valueOf(cursor.getDouble(mrpIndex));
                String unit = cursor.isNull(unitIndex) ? null : cursor.getString(unitIndex);
                Integer inventory = cursor.isNull(inventoryIndex) ? null : Integer.valueOf(cursor.getInt(inventoryIndex));
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String addTimestamp = cursor.isNull(addTimestampIndex) ? null : cursor.getString(addTimestampIndex);
                String updationTimestamp = cursor.isNull(updationTimestampIndex) ? null : cursor.getString(updationTimestampIndex);
                // Arguments follow the same order as the column lookups above: id, merchant, name,
                // quantity, unavailable quantity, price, mrp, unit, inventory, image, then the two
                // timestamps.
                list.add(new CartItem(productId, merchantId, productName, quantity, unavailableQuantity, price, mrp, unit, inventory, imageUrl, addTimestamp, updationTimestamp));
            }
        } finally {
            // Runs even when a lookup or read throws, so the cursor is always closed. In that case
            // the exception propagates and no list is returned.
            cursor.close();
        }
        return list;
    }

    // The query is released when this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
