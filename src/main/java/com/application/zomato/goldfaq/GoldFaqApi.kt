/*
 * Declares the Retrofit GET endpoint for reward FAQ content, with query parameters supplied by the
 * caller.
 */
package com.application.zomato.goldfaq

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GoldFaqApi {
    @GET("/gw/reward/faq")
    fun fetchFaq(@QueryMap queryMap: Map<String, String>): Call<GoldFaqResponseContainer>

}
