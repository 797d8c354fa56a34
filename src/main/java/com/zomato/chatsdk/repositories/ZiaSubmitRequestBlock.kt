/*
 * Submits a Zia request through executeSuspend and posts the result to ziaSubmitLiveData, paired
 * with the request's message id. Any exception becomes an internal-error response, is posted the
 * same way, and is logged against ZiaUserBotPath.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo.Companion.executeSuspend
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse

internal suspend fun ChatSDKMainActivityRepo.ziaSubmitRequestBlock(body: ZiaSubmitRequest) {
    try {
        val baseResponse = executeSuspend { submitZiaRequestCall(body) }
        ChatErrorHelper.trackApiCallResponse(baseResponse)
        ziaSubmitLiveData.postValue(Pair(body.messageId, baseResponse))
        
        // The failed copy of this message is deleted only when success is explicitly true; a null
        // data or success leaves it in place.
        if (baseResponse.data?.success == true) {
            deleteFailedMessage(body.messageId, false)
        }

    } catch (exception: Exception) {
        ziaSubmitLiveData.postValue(
            Pair(
                body.messageId,
                ChatCoreBaseResponse.createInternalError(exception.toString())
            )
        )
        ChatErrorHelper.logApiCallFailure(ZiaUserBotPath, exception)
    }
}
