/*
 * Declares one Retrofit GET endpoint that fetches know-more data for a single restaurant, with the
 * id filled into the URL path.
 */
package com.application.zomato.newRestaurant.network

import com.application.zomato.newRestaurant.models.RestaurantKnowMoreApiResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface KnowMoreApi {
    @GET("restaurant/max_safety/know_more/{res_id}")
    fun fetchKnowMore(@Path("res_id") resId: String?): Call<RestaurantKnowMoreApiResponseData?>
}
