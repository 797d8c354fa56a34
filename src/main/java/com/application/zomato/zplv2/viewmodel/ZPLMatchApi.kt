package com.application.zomato.zplv2.viewmodel

import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.a
import retrofit2.http.o
import retrofit2.http.u
import retrofit2.http.y

/**
 * Both calls take a full URL per request. Either may return null, so callers must handle that.
 */
interface ZPLMatchApi {

    @o
    suspend fun postPayload(
        @y url: String,
        @a body: RequestBody?
    ): Response<ZPLMatchAPIResponseWrapper>?

    @o
    suspend fun postWithQuery(
        @y url: String,
        @u params: Map<String, String>?
    ): ZPLMatchAPIResponseWrapper?

}
