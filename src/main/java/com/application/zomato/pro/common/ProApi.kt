/*
 * Declares Retrofit endpoints as suspend calls with nullable bodies. One is a GET for the home
 * page with optional extra query parameters. The other is a GET that checks an activation code for
 * a city id.
 */
package com.application.zomato.pro.common

import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.red.data.ActivationResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProApi {
    @GET("red/homepageV15")
    suspend fun fetchHomePage(@QueryMap queryMap: Map<String, String>?): ProHomePageData?

    @GET("red/check_activation_code")
    suspend fun checkActivationCode(
        @Query("city_id") cityId: Int,
        @Query("code") code: String?,
        @QueryMap queryMap: Map<String, String>?
    ): ActivationResponse?
}
