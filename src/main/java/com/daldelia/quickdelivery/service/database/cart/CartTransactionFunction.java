/*
 * Captures a cart DAO and one cart item as a Kotlin one-argument function, and invoke() passes
 * both, with the continuation, to the interface's default modifyItemInCart implementation.
 */
package com.daldelia.quickdelivery.service.database.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartTransactionFunction implements Function1 {
    public final CartDaoImpl dao;
    public final CartItem item;

    public CartTransactionFunction(CartDaoImpl cartDaoImpl, CartItem cartItem) {
        this.dao = cartDaoImpl;
        this.item = cartItem;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object continuation) {
        return CartDao.DefaultImpls.modifyItemInCart(this.dao, this.item, (Continuation) continuation);
    }
}
