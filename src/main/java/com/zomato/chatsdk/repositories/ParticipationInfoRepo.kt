/*
 * Loads a conversation's group participants on a background coroutine and publishes each state
 * through the participants LiveData. It sets loading first, then posts either the tracked response
 * or an internal error. Exceptions inside the coroutine are caught locally. ErrorHandler reports
 * anything else that escapes the coroutine the same way.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParticipationInfoRepo(private val chatCoreApiService: ChatApiService) : ChatSDKBaseRepo() {

    val participants = MutableLiveData<ChatCoreBaseResponse<ParticipantList>>()

    fun getParticipantInfo(conversationId: String?) {
        // setValue updates observers immediately and must be called on the main thread; the later
        // updates use postValue because they run on IO.
        participants.value = ChatCoreBaseResponse.loading()
        scope.launch(Dispatchers.IO + ErrorHandler(this)) {
            try {
                val response = executeSuspend {
                    chatCoreApiService.getGroupParticipants(conversationId)
                }
                ChatErrorHelper.trackApiCallResponse(response)
                participants.postValue(response)
            } catch (e: Exception) {
                // Any Exception, including one thrown by trackApiCallResponse, becomes an internal
                // error carrying e.toString().
                participants.postValue(ChatCoreBaseResponse.createInternalError(e.toString()))
                ChatErrorHelper.logApiCallFailure("alpha/group/participants", e)
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the launched coroutine routes
     * uncaught Throwables here, such as Errors that the catch above does not cover.
     */
    class ErrorHandler(private val repo: ParticipationInfoRepo) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            repo.participants.postValue(ChatCoreBaseResponse.createInternalError(exception.toString()))
            ChatErrorHelper.logApiCallFailure("alpha/group/participants", exception)
        }
    }
}
