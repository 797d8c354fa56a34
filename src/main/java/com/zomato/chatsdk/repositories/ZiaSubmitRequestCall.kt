/*
 * Builds the user/bot endpoint path and sends a ZiaSubmitRequest to it through chatCoreApiService.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import retrofit2.Response

internal val ZiaUserBotPath: String
    get() {
        val pathPrefix = ChatPathResolver.pathPrefix
        // An empty prefix gives plain user/bot, and a prefix such as abc gives abc/user/bot, so an
        // empty prefix never yields a leading slash.
        return if (pathPrefix != "") "$pathPrefix/user/bot" else "user/bot"
    }

internal suspend fun ChatSDKMainActivityRepo.submitZiaRequestCall(
    body: ZiaSubmitRequest
): Response<ZiaSubmitResponse> {
    return chatCoreApiService.submitZiaRequest(
        ZiaUserBotPath,
        body
    )
}
