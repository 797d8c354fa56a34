/*
 * Retrofit GET calls for the FAQ page; both send the map as query parameters and differ only in
 * path.
 */
package com.application.zomato.zpl

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GoldFaqApi {
    @GET("zpl/faq-page")
    fun fetchFaq(@QueryMap endpoint: Map<String, String?>): Call<GoldFaqResponseContainer>

    /**
     * A leading slash makes Retrofit resolve this path from the host root instead of below the
     * base URL's path.
     */
    @GET("/gw/zpl/faq-page")
    fun fetchGatewayFaq(@QueryMap endpoint: Map<String, String?>): Call<GoldFaqResponseContainer>
}
