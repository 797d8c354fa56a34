/*
 * Retrofit interface that fetches the language list, sending the given code as the lang query.
 */
package com.application.zomato.language.sideProfile

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LanguageApiService {
    @GET("get_languages")
    fun getLanguages(@Query("lang") languageCode: String?): Call<ChooseLanguageResponse?>?
}
