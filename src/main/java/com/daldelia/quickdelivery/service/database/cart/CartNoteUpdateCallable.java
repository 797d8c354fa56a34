package com.daldelia.quickdelivery.service.database.cart;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CartNoteUpdateCallable implements Callable {
    public final CartDaoImpl dao;
    public final String note;
    public final int productId;

    public CartNoteUpdateCallable(CartDaoImpl cartDaoImpl, String str, int i) {
        this.dao = cartDaoImpl;
        this.note = str;
        this.productId = i;
    }

    @Override
    public final java.lang.Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.noteStatement.acquire();
        String str = this.note;
        // A null note takes the bindNull branch, so bindString is never given null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, (long) this.productId);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.database.endTransaction();
            this.dao.noteStatement.release(acquire);
        }
    }
}
