/*
 * Writes a note for one product through the DAO's shared noteStatement. It acquires the statement,
 * binds the note at index 1 and the product id at index 2, and executes it inside a transaction.
 * The transaction is ended and the statement handed back to noteStatement on every path, and the
 * method returns Unit on success.
 */
package com.daldelia.quickdelivery.service.database.cart;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CartNoteUpdateCallable implements Callable {
    public final CartDaoImpl dao;
    public final String note;
    public final int productId;

    public CartNoteUpdateCallable(CartDaoImpl cartDaoImpl, String note, int productId) {
        this.dao = cartDaoImpl;
        this.note = note;
        this.productId = productId;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.noteStatement.acquire();
        String note = this.note;
        // A null note takes the bindNull branch, so bindString is never given null.
        if (note == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, note);
        }
        statement.bindLong(2, (long) this.productId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This is the only place the transaction is marked successful. If executeUpdateDelete
            // throws, the line is skipped and endTransaction in the finally block rolls the write
            // back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Release comes after endTransaction so the statement goes back to noteStatement only
            // once the transaction is closed.
            this.dao.noteStatement.release(statement);
        }
    }
}
