/*
 * Function1 that captures an order's title, image URL, id and data, and when invoked with a
 * coroutine Continuation calls the DAO's default addOrder with them. The values are fixed at
 * construction, so the insert can be run later exactly as captured.
 */
package com.zomato.ui.android.overlay.data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ActiveOrderInvoker implements Function1 {
    public final ActiveOrderDaoImpl dao;
    public final String data;
    public final String imageUrl;
    public final String orderId;
    public final String title;

    /**
     * The values are stored as given, and nulls pass through to addOrder unchanged.
     */
    public ActiveOrderInvoker(ActiveOrderDaoImpl activeOrderDaoImpl, String title, String imageUrl, String orderId, String data) {
        this.dao = activeOrderDaoImpl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.orderId = orderId;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        ActiveOrderDaoImpl activeOrderDaoImpl = this.dao;
        // continuation must be a Continuation; any other type throws ClassCastException here.
        return ActiveOrderDao.DefaultImpls.addOrder(activeOrderDaoImpl, this.title, this.imageUrl, this.orderId, this.data, (Continuation) continuation);
    }
}
