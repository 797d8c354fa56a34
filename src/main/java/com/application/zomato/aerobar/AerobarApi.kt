/*
 * Retrofit declaration of a GET to aerobar.json, sending the given map as query parameters.
 */
package com.application.zomato.aerobar

import com.zomato.ui.android.aerobar.AerobarApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AerobarApi {

    @GET("aerobar.json")
    fun fetchAerobar(@QueryMap params: Map<String, String>?): Call<AerobarApiResponse>?

}
