/*
 * Implements CheckoutCartRepository by sending each request map to DineApiService as a form body.
 * The cart fetch, the transaction status check and the payment call each build that body with
 * OrderUtils.toFormBuilder and return the service's nullable response as it is.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartRepository
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.utils.OrderUtils

class DineCheckoutCartFetcherImpl(private val service:DineApiService):CheckoutCartRepository {

    override suspend fun fetchCheckoutCart(initModelMap: HashMap<String, String>): DineCheckoutCartPageData? = service.fetchCart(OrderUtils.toFormBuilder(initModelMap).build())


    override suspend fun getTransactionStatus(initModelMap: HashMap<String, String>): DineCartPaymentStatusResponse? = service.fetchTransactionStatus(OrderUtils.toFormBuilder(initModelMap).build())

    /**
     * Although it is named makeOrder, this calls the service's makePayment endpoint.
     */
    override suspend fun makeOrder(initModelMap: HashMap<String, String>): DineCheckoutCartMakePaymentResponse? = service.makePayment(OrderUtils.toFormBuilder(initModelMap).build())

}
