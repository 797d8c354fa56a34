/*
 * Captures a cart DAO, a list of items and a list of product ids as a Kotlin one-argument
 * function. invoke() takes only the coroutine continuation and hands everything to the interface's
 * default replaceProducts implementation.
 */
package com.daldelia.quickdelivery.service.database.cart;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartBulkUpdateFunction implements Function1 {
    public final CartDaoImpl dao;
    public final List items;
    public final List productIds;

    /**
     * The two lists are stored by reference, not copied, so whatever they hold when invoke() runs
     * is what replaceProducts receives.
     */
    public CartBulkUpdateFunction(CartDaoImpl cartDaoImpl, ArrayList items, ArrayList productIds) {
        this.dao = cartDaoImpl;
        this.items = items;
        this.productIds = productIds;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object continuation) {
        return CartDao.DefaultImpls.replaceProducts(this.dao, this.items, this.productIds, (Continuation) continuation);
    }
}
