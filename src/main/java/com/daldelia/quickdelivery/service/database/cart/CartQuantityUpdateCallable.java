package com.daldelia.quickdelivery.service.database.cart;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CartQuantityUpdateCallable implements Callable {
    public final CartDaoImpl dao;
    public final int productId;
    public final int quantity;

    public CartQuantityUpdateCallable(CartDaoImpl cartDaoImpl, int i, int i2) {
        this.dao = cartDaoImpl;
        this.productId = i;
        this.quantity = i2;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.updateStatement.acquire();
        acquire.bindLong(1, (long) this.productId);
        acquire.bindLong(2, (long) this.quantity);
        this.dao.database.beginTransaction();
        // The finally block runs even when executeUpdateDelete() throws, so endTransaction() and handing the statement
        // back to updateStatement happen on every path.
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            // Callers get Unit, not a count of changed rows.
            return unit;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateStatement.release(acquire);
        }
    }
}
