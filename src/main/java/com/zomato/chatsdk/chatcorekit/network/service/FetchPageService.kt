/*
 * Declares a Retrofit GET that loads a page from a url supplied with each call.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FetchPageService {

    /**
     * Retrofit leaves a null questionId or conversationId out of the query, and adds each params
     * entry alongside them.
     */
    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Query("questionId") questionId: String?,
        @Query("conversationId") conversationId: String?,
        @QueryMap params: Map<String, String>
    ): Response<FetchPageResponse>
}
