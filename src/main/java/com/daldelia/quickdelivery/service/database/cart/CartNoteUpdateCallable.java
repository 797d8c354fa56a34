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
        androidx.sqlite.db.f acquire = this.dao.noteStatement.a();
        String str = this.note;
        // A null note takes the w0 branch, so b0 is never given null.
        if (str == null) {
            acquire.w0(1);
        } else {
            acquire.b0(1, str);
        }
        acquire.h0(2, (long) this.productId);
        this.dao.database.c();
        try {
            acquire.E();
            this.dao.database.q();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            this.dao.database.f();
            this.dao.noteStatement.c(acquire);
        }
    }
}
