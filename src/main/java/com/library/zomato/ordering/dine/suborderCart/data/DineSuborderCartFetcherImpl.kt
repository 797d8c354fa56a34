/*
 * Sends suborder cart requests through the dine API service, implementing the cart repository
 * contract: each method encodes its parameter map as a form body and returns the parsed response,
 * and failures from the service are not caught here.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.suborderCart.domain.SuborderCartRepository
import com.library.zomato.ordering.utils.toFormBuilder

class DineSuborderCartFetcherImpl(private val service: DineApiService) : SuborderCartRepository {

    override suspend fun fetchSuborderCart(requestParams: HashMap<String, String>): DineSuborderCartPageData {
        return service.reviewOrder(requestParams.toFormBuilder().build())
    }

    override suspend fun getTransactionStatus(requestParams: HashMap<String, String>): DineCartPaymentStatusResponse {
        return service.fetchTransactionStatus(requestParams.toFormBuilder().build())
    }

    /**
     * Unlike the other two calls, this one takes a read-only Map instead of a HashMap.
     */
    override suspend fun placeOrder(requestParams: Map<String, String>): DineSuborderCartPlaceOrderResponse {
        return service.sendOrder(requestParams.toFormBuilder().build())
    }
}
