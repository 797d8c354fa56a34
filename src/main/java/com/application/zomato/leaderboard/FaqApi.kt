package com.application.zomato.leaderboard

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.f
import retrofit2.http.t
import retrofit2.http.u

interface FaqApi {

    /**
     * Requests the FAQ page for one city and tag. cityId and faqId are passed through as given,
     * even when null.
     */
    @f("foodboard/faq-page")
    fun fetchFaqPage(@t("city_id") cityId: String?,
                     @t("tag_id") faqId: String?,
                     @u locale: Map<String, String>?): Call<GoldFaqResponseContainer?>
}
