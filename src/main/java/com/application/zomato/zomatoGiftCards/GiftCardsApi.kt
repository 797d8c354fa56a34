/*
 * Retrofit call that POSTs to a caller-supplied absolute URL and returns the wrapped FAQ response.
 */
package com.application.zomato.zomatoGiftCards

import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Url

interface GiftCardsApi {

    @POST
    fun fetchGiftCardFaq(@Url url: String): Call<GoldFaqResponseContainer>
}
