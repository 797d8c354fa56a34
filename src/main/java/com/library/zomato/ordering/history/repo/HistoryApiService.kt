/*
 * Retrofit interface that POSTs an order-history request to a URL given at call time, with the map
 * as the request body, and returns a call yielding a SearchAPIResponse.
 */
package com.library.zomato.ordering.history.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface HistoryApiService {

    @POST
    fun fetchOrderHistory(
        @Url url: String,
        @Body request: Map<String, Any?>
    ): Call<SearchAPIResponse>?

    //constants for api endpoints
    companion object {
        // The path is built once, when the companion initialises, from the getApiKey() value;
        // @JvmField exposes it to Java as a static field.
        @JvmField
        val ONLINE_ORDER_PATH =
            "${ZomatoNetworkHelper.getApiKey()}gw/order/history/online_order"
    }
}
