/*
 * Fetches read receipts for one message and publishes each stage through readListResult as a pair
 * of the internal message id and a response: loading first, then the API result or an internal
 * error. The call runs on Dispatchers.IO in the base scope, and failures caught inside or escaping
 * to ReadReceiptsExceptionHandler post the same kind of error pair.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadReceiptsRepo(private val chatCoreApiService: ChatApiService) : ChatSDKBaseRepo() {

    val readListResult = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>>()

    fun getReadListForMessage(internalMessageId: String, conversationId: String) {
        // Uses value rather than postValue, so the loading state is set at once; this requires the
        // caller to be on the main thread.
        readListResult.value = Pair(internalMessageId, ChatCoreBaseResponse.loading())
        val exceptionHandler = ReadReceiptsExceptionHandler(this, internalMessageId)
        // The launch-time handler shares the CoroutineExceptionHandler key, so it replaces the
        // scope's ChatSDKBaseExceptionHandler for this coroutine.
        scope.launch(Dispatchers.IO + exceptionHandler) {
            val basePath = ChatPathResolver.pathPrefix
            val url = if (basePath != "") arrayOf(basePath, "user/users/receipts").joinToString("/") else "user/users/receipts"
            try {
                val response = executeSuspend {
                    chatCoreApiService.getReadReceipts(
                        url = url,
                        messageId = internalMessageId,
                        conversationId = conversationId
                    )
                }
                ChatErrorHelper.trackApiCallResponse(response)
                readListResult.postValue(Pair(internalMessageId,response))
            } catch (e: Exception) {
                readListResult.postValue(Pair(internalMessageId,ChatCoreBaseResponse.createInternalError(e.toString())))
                ChatErrorHelper.logApiCallFailure(url, e)
            }
        }
    }

}
