/*
 * Wraps a cart DAO and one cart item as a Kotlin one-argument function, and invoke() passes both,
 * with the supplied continuation, to the interface's default decrementProductQuantity
 * implementation.
 */
package com.daldelia.quickdelivery.service.database.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartDeleteFunction implements Function1 {
    public final CartDaoImpl dao;
    public final CartItem item;

    public CartDeleteFunction(CartDaoImpl cartDaoImpl, CartItem cartItem) {
        this.dao = cartDaoImpl;
        this.item = cartItem;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object continuation) {
        return CartDao.DefaultImpls.decrementProductQuantity(this.dao, this.item, (Continuation) continuation);
    }
}
