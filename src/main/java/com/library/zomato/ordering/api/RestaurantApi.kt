/*
 * Declares suspend Retrofit calls that fetch restaurant data by id, each posting a form body with
 * extra query parameters. Being suspend functions, they return the parsed body directly and throw
 * on an unsuccessful HTTP response instead of returning a Call. getMenuV2's leading slash resolves
 * against the host root, and getRestaurantOrp resolves against the base URL's path.
 */
package com.library.zomato.ordering.api

import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.MasterApiResponseDataV2
import com.zomato.commons.network.LogResponseBody
import com.zomato.commons.network.NetworkAnnotation
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RestaurantApi {
    @LogResponseBody(shouldLogResponseBody = true)
    @NetworkAnnotation
    @POST("restaurant_orp/{resID}")
    suspend fun getRestaurantOrp(
        @Path("resID") restaurantId: Int,
        @QueryMap queryParams: Map<String, String>?,
        @Body body: FormBody
    ): MasterApiResponseData

    @LogResponseBody(shouldLogResponseBody = true)
    @NetworkAnnotation
    @POST("/gw/menu/{resID}")
    suspend fun getMenuV2(
        @Path("resID") resId: Int,
        @QueryMap queryParams: Map<String, String>?,
        @Body body: FormBody
    ): MasterApiResponseDataV2
}
