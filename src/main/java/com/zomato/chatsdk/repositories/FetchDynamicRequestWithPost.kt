/*
 * Sends a dynamic action as a POST request to a caller-supplied URL, using the action content for
 * both the query parameters and the JSON body.
 */
package com.zomato.chatsdk.repositories

import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import retrofit2.Response

suspend fun fetchDynamicRequestWithPost(chatApiService: ChatApiService,
                                        apiUrl: String,
                                        requestData: RequestActionContent) : Response<DynamicRequestResponse>
{
    val queryParams = requestData.params?: HashMap()
    // A null body becomes an empty JsonObject, so a POST without a body still sends "{}" rather
    // than null.
    val requestBody = requestData.body ?: JsonObject()
    return chatApiService.postWithHeaders(url = apiUrl, queryParam = queryParams, requestBody = requestBody)
}
