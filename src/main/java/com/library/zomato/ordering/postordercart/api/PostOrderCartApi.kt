/*
 * Retrofit service that fetches the post-order cart with a suspending GET whose query parameters
 * all come from the given map.
 */
package com.library.zomato.ordering.postordercart.api

import com.library.zomato.ordering.postordercart.data.POCResponseContainer
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PostOrderCartApi {
    @GET("order/post_order_cart")
    suspend fun fetchPostOrderCart(
        @QueryMap queryMap: Map<String, String>?,
    ): POCResponseContainer
}
