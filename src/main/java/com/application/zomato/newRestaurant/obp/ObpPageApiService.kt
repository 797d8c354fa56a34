/*
 * Declares the menu endpoint for a restaurant: its numeric id goes in the path, and each map entry
 * is added as a query parameter.
 */
package com.application.zomato.newRestaurant.obp

import com.library.zomato.ordering.data.NewRestaurant
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ObpPageApiService {
    @GET("restaurant_v2/{resID}/menus")
    fun fetchMenus(@Path("resID") resID: Int, @QueryMap params: Map<String, String>): Call<NewRestaurant>
}
