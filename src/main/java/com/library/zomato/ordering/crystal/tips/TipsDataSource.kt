/*
 * Declares the three suspending network calls behind the tips cart: fetching the cart, placing an
 * order and fetching payment status. Each takes string parameters and returns a nullable response,
 * so callers must handle null.
 */
package com.library.zomato.ordering.crystal.tips

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper

interface TipsDataSource {
    suspend fun fetchCart(params: HashMap<String, String>): TipsCartResponseWrapper?

    suspend fun makeOrder(params: HashMap<String, String>): TipsMakeOrderResponse?

    suspend fun fetchPaymentStatus(params: HashMap<String, String>): TipsPaymentStatusResponseWrapper?
}
