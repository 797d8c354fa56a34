/*
 * Executes the DAO's shared updateStatement with a product id and a quantity inside one
 * transaction, returning Unit once it is committed. The statement is taken from updateStatement
 * with acquire and must be handed back with release.
 */
package com.daldelia.quickdelivery.service.database.cart;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CartQuantityUpdateCallable implements Callable {
    public final CartDaoImpl dao;
    public final int productId;
    public final int quantity;

    public CartQuantityUpdateCallable(CartDaoImpl cartDaoImpl, int productId, int quantity) {
        this.dao = cartDaoImpl;
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.updateStatement.acquire();
        // productId is bound at index 1 and quantity at index 2, so this order must match the
        // placeholders in the SQL behind updateStatement, or the id would be written where the
        // quantity belongs.
        statement.bindLong(1, (long) this.productId);
        statement.bindLong(2, (long) this.quantity);
        this.dao.database.beginTransaction();
        // The finally block runs even when executeUpdateDelete() throws, so endTransaction() and handing the statement
        // back to updateStatement happen on every path.
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction below would discard the update rather than commit
            // it.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.updateStatement.release(statement);
        }
    }
}
