/*
 * Retrofit endpoints that post an integrity token and fetch integrity config. The caller supplies
 * the gateway and service path segments for both.
 */
package com.zomato.karma.playIntegrity.network

import retrofit2.Call
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.http.POST

interface PlayIntegrityApi {
    /**
     * Returns a Call, and nothing is sent until it is executed or enqueued.
     */
    @POST("/{gateway}/{service}/play-integrity/token")
    fun sendToken(
        @Path("gateway") gatewayIdentifier: String,
        @Path("service") serviceType: String,
        @Body request: SetTokenRequest
    ): Call<SetTokenResponse>

    @POST("/{gateway}/{service}/play-integrity/config")
    fun fetchConfig(
        @Path("gateway") gatewayIdentifier: String,
        @Path("service") serviceType: String,
        @Body request : ConfigRequest
    ): Call<PlayIntegrityConfigResponse>
}
