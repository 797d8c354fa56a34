/*
 * Network-backed tips data source. Each of the three suspend calls turns its parameter map into a
 * form body through OrderUtils.toFormBuilder and returns the response of the matching TipsApi
 * endpoint unchanged. Nothing is caught here, so network or parsing failures propagate to the
 * calling coroutine.
 */
package com.library.zomato.ordering.crystal.tips

import com.library.zomato.ordering.crystal.network.TipsApi
import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import com.library.zomato.ordering.utils.OrderUtils

class TipsRepositoryImpl(private val service: TipsApi) : TipsDataSource {
    override suspend fun fetchCart(params: HashMap<String, String>): TipsCartResponseWrapper {
        return service.getTipCart(OrderUtils.toFormBuilder(params).build())
    }

    override suspend fun makeOrder(params: HashMap<String, String>): TipsMakeOrderResponse {
        return service.makePayment(OrderUtils.toFormBuilder(params).build())
    }

    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): TipsPaymentStatusResponseWrapper {
        return service.getPaymentStatus(OrderUtils.toFormBuilder(params).build())
    }
}
