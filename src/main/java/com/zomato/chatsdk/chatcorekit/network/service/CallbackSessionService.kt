package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Call-back requests: get or create the session, close it, ask for another call, and the
 * pub-sub config its live updates need.
 */
interface CallbackSessionService {

    @POST
    suspend fun startCallbackSessionWithRequest(
        @Url url: String,
        @Body request: CallbackSessionRequest
    ): Response<StartCallbackSessionResponse>

    @POST
    suspend fun createCallbackSession(@Url url: String): Response<StartCallbackSessionResponse>

    @POST
    suspend fun createCallbackSessionAlt(@Url url: String): Response<StartCallbackSessionResponse>

    @GET("user/pubsubconfig")
    suspend fun getPubSubConfigWithDefaultPrefix(): Response<PubSubConfigResponse>
}
