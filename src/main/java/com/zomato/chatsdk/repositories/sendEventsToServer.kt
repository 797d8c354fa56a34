/*
 * Posts receipt events to the event-receipts route. The call goes through
 * baseResponseTypeConverterWithRetry with a retry argument of 3, and the result is handed to
 * ChatErrorHelper for tracking. Any exception is caught and logged against the same route, so
 * failures never reach the caller.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse

internal suspend fun sendEventsToServer(
    repo: ChatSDKMainActivityRepo,
                                     eventsMap: HashMap<String, Map<String, List<String>>>
                                    ) {

    try {
        ChatCoreBaseResponse.baseResponseTypeConverterWithRetry({
            // Prefix the route with the configured base path when one is set
            val prefix = ChatPathResolver.pathPrefix
            repo.chatCoreApiService.postReceiptsEvents(
                if (prefix != "") arrayOf(prefix, "user/users/event-receipts").joinToString("/")
                else "user/users/event-receipts",
                ReceiptsEventsBody(eventsMap)
            )
        }, 3).let {
            ChatErrorHelper.trackApiCallResponse(it)
        }
    } catch (e: Exception) {
        // The route is rebuilt here because the prefix read inside the lambda is out of scope. The
        // failure log gets the same path the request used.
        val prefix = ChatPathResolver.pathPrefix
        ChatErrorHelper.logApiCallFailure(
            if (prefix != "") arrayOf(prefix, "user/users/event-receipts").joinToString("/")
            else "user/users/event-receipts",
            e
        )
    }

}
