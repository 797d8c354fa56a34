/*
 * Retrofit call that posts a form-encoded faq_id field to the awards FAQ endpoint and returns the
 * wrapped response.
 */
package com.application.zomato.zomatoAwards

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AwardsApi {
    @FormUrlEncoded
    @POST("awards/faqs")
    fun fetchFaqs(@Field ("faq_id") faqId: String): Call<GoldFaqResponseContainer>
}
