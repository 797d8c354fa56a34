package com.zomato.karma.playIntegrity.network

import retrofit2.Call
import retrofit2.http.Path
import retrofit2.http.a
import retrofit2.http.o

/**
 * Both endpoints take gateway and service as path segments, filled from the repository's
 * constructor values.
 */
interface PlayIntegrityApi {
    @o("/{gateway}/{service}/play-integrity/token")
    fun sendToken(
        @Path("gateway") gatewayIdentifier: String,
        @Path("service") serviceType: String,
        @a request: SetTokenRequest
    ): Call<SetTokenResponse>

    @o("/{gateway}/{service}/play-integrity/config")
    fun fetchConfig(
        @Path("gateway") gatewayIdentifier: String,
        @Path("service") serviceType: String,
        @a request : ConfigRequest
    ): Call<PlayIntegrityConfigResponse>
}
