/*
 * Declares a Retrofit GET for the FAQ page by city and tag, adding every locale map entry as an
 * extra query parameter.
 */
package com.application.zomato.leaderboard

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FaqApi {

    @GET("foodboard/faq-page")
    fun fetchFaqPage(@Query("city_id") cityId: String?,
                     @Query("tag_id") faqId: String?,
                     @QueryMap locale: Map<String, String>?): Call<GoldFaqResponseContainer?>
}
