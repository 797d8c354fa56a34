/*
 * Packages a cart DAO and an array of cart items as a Kotlin one-argument function whose only
 * input is the coroutine continuation, and invoke() forwards all three to the interface's default
 * updateProductsPriceAndQuantity implementation.
 */
package com.daldelia.quickdelivery.service.database.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartArrayFunction implements Function1 {
    public final CartDaoImpl dao;
    public final CartItem[] items;

    public CartArrayFunction(CartDaoImpl cartDaoImpl, CartItem[] cartItemArr) {
        this.dao = cartDaoImpl;
        this.items = cartItemArr;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object continuation) {
        return CartDao.DefaultImpls.updateProductsPriceAndQuantity(this.dao, this.items, (Continuation) continuation);
    }
}
