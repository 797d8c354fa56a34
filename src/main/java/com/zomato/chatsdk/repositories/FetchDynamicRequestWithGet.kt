/*
 * Sends a dynamic action as a GET request to a caller-supplied URL, taking the query parameters
 * from the action content.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import retrofit2.Response

suspend fun fetchDynamicRequestWithGet(chatApiService: ChatApiService,
                                       apiUrl: String,
                                       requestData: RequestActionContent) : Response<DynamicRequestResponse>
{
    // A null params map becomes an empty HashMap, so the service always receives a non-null query
    // map.
    val queryParams = requestData.params?: HashMap()
    return chatApiService.getWithHeaders(url = apiUrl, queryParams = queryParams)
}
