/*
 * Retrofit endpoints for a payload token and an access token. Each call passes its own address
 * through @Url and gets back the raw Response, so callers check the status themselves.
 */
package com.library.zomato.chat.models

import com.zomato.commons.network.NetworkAnnotation
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TokenApi {
    @NetworkAnnotation
    @GET
    suspend fun getPayloadToken(@Url url: String?, @QueryMap params: HashMap<String, Any?>): Response<GetPayloadTokenResponse>

    /**
     * The SDK version travels as a request header.
     */
    @GET
    suspend fun getAccessToken(@Url url: String?, @Header("X-Unified-Support-Sdk-Version") sdk_version: String): Response<GetAccessTokenResponse>
}
