/*
 * Performs the generic cart's three network calls, each switched onto Dispatchers.IO. Endpoints
 * come from the init model, so one fetcher class serves every business type.
 */
package com.application.zomato.genericcart

import com.library.zomato.commonskit.ZomatoNetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenericCartDataFetcher(val initModel: GenericCartInitModel) {

    /**
     * Created on first use, then shared by all three calls.
     */
    private val service: GenericCartApi by lazy {
        ZomatoNetworkHelper.createService(GenericCartApi::class.java)
    }

    suspend fun fetchCart(map: HashMap<String, Any?>): GenericCartPageResponse =
        withContext(Dispatchers.IO) {
            // Every fetch passes a new empty map as the third argument.
            service.fetchCartPage(initModel.cartApi, map, HashMap())
        }

    suspend fun placeOrder(map: HashMap<String, Any?>): GenericCartPlaceOrderResponse =
        withContext(Dispatchers.IO) {
            service.placeOrder(initModel.placeOrderApi, map)
        }

    suspend fun fetchPaymentStatus(postBodyMap: HashMap<String, Any?>): GenericCartPaymentStatusResponse =
        withContext(Dispatchers.IO) {
            // pollingApi yields a path only for SUBSCRIPTION.
            service.fetchPaymentStatus(initModel.pollingApi, postBodyMap)
        }
}
