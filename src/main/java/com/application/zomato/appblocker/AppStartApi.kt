/*
 * Retrofit GET of start.json that sends each map entry as a query parameter and parses an
 * AppStartResponse.
 */
package com.application.zomato.appblocker

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AppStartApi {

    @GET("start.json")
    fun getAppStart(@QueryMap params: Map<String, String>?): Call<AppStartResponse>

}
