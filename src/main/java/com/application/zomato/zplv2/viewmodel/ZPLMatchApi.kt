/*
 * Retrofit POST declarations whose full URL is supplied at call time. postPayload sends a request
 * body and returns the raw Response, while postWithQuery sends query parameters and returns the
 * parsed wrapper itself.
 */
package com.application.zomato.zplv2.viewmodel

import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZPLMatchApi {

    @POST
    suspend fun postPayload(
        @Url url: String,
        @Body body: RequestBody?
    ): Response<ZPLMatchAPIResponseWrapper>?

    @POST
    suspend fun postWithQuery(
        @Url url: String,
        @QueryMap params: Map<String, String>?
    ): ZPLMatchAPIResponseWrapper?

}
