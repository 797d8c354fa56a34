/*
 * Fetches a location image for a conversation and returns it as a ChatCoreBaseResponse. It runs in
 * the caller's coroutine rather than the repo scope, and it never rethrows an Exception to the
 * caller.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatcorekit.network.service.LocationImageService

class ShareLocationRepo(
    private val locationService: LocationImageService
) : ChatSDKBaseRepo() {

    suspend fun getLocationImage(lat: Double,long:Double,convId: String): ChatCoreBaseResponse<LocationImageResponse> {
        val basePath = ChatPathResolver.pathPrefix
        val url = if (basePath != "") arrayOf(basePath, "user/users/location").joinToString("/") else "user/users/location"
        try {
            val response = executeSuspend {
                locationService.getLocationImage(url,lat,long,convId)
            }
            val locationImageResponse = response.data
            // Success requires success == true and a non-empty url. A null data, a false flag or
            // an empty url throws instead, so the catch below logs it and turns it into an
            // internal error carrying the response's text.
            if (locationImageResponse?.success == true && locationImageResponse.url?.isNotEmpty() == true) {
                ChatErrorHelper.trackApiCallResponse(response)
                return response
            } else {
                throw Exception(response.toString())
            }
        } catch (e: Exception) {
            ChatErrorHelper.logApiCallFailure(url,e)
            return ChatCoreBaseResponse.createInternalError(e.toString())
        }
    }
}
