/*
 * Fetches a CSAT form and submits CSAT answers through the chat API, exposing each call's state in
 * its own LiveData for observers. Each call posts a loading state, then launches on the IO
 * dispatcher in the inherited scope and picks the request by which ID is non-null, with the
 * conversation ID winning over the feedback ID. A response is passed to ChatErrorHelper tracking
 * and then posted. Failures are caught in a try/catch and also by a per-call coroutine exception
 * handler; both post an internal error and log a path chosen with the same ID priority.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackActivityRepo(val chatCoreApiService: ChatApiService) : ChatSDKBaseRepo() {

    var feedback: Feedback? = null

    /**
     * Holds the latest submit state: loading first, then the tracked response or an internal
     * error.
     */
    val submitCsatResult = MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>>()
    val csatFormResult = MutableLiveData<ChatCoreBaseResponse<CSATForm>>()

    /**
     * When both IDs are given, only conversationId is used; when both are null, the else branch
     * throws instead of making a request.
     */
    fun getCsatForm(conversationId: String?, feedbackId: String?) {
        csatFormResult.postValue(ChatCoreBaseResponse.loading())
        scope.launch(Dispatchers.IO + CsatFormErrorHandler(this, conversationId, feedbackId)) {
            try {
                executeSuspend {
                    when {
                        // The path gets the configured prefix only when one is set
                        conversationId != null -> chatCoreApiService.getCsatForm(
                            ChatPathResolver.pathPrefix.let { if (it != "") arrayOf(it, "user/users/csatForm").joinToString("/") else "user/users/csatForm" },
                            conversationId
                        )
                        // The feedback lookup passes only the ID, so the path prefix plays no part
                        // here.
                        feedbackId != null -> chatCoreApiService.getCsatFormById(feedbackId)
                        else -> throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                }.also { ChatErrorHelper.trackApiCallResponse(it) }
                    .also { csatFormResult.postValue(it) }
            } catch (ex: Exception) {
                // Replaces the loading state so observers are not left waiting; the message is the
                // exception's toString, which includes its class name.
                csatFormResult.postValue(ChatCoreBaseResponse.createInternalError(ex.toString()))
                when {
                    // The logged path is built like the request path, so a prefix of "v2" logs
                    // "v2/user/users/csatForm" and an empty prefix logs the bare path.
                    conversationId != null -> ChatErrorHelper.logApiCallFailure(
                        ChatPathResolver.pathPrefix.let { if (it != "") arrayOf(it, "user/users/csatForm").joinToString("/") else "user/users/csatForm" },
                        ex
                    )
                    feedbackId != null -> ChatErrorHelper.logApiCallFailure("user/feedback-service/form", ex)
                    else -> ChatErrorHelper.logApiCallFailure("", ex)
                }
            }
        }
    }

    fun submitCSAT(submitCSATResponse: SubmitCSAT) {
        // Unlike the other posts, setValue must run on the main thread, so submitCSAT has to be
        // called from it.
        submitCsatResult.setValue(ChatCoreBaseResponse.loading())
        scope.launch(Dispatchers.IO + SubmitCsatErrorHandler(this, submitCSATResponse)) {
            try {
                executeSuspend {
                    when {
                        // The whole SubmitCSAT object is sent, and the non-null ID only selects
                        // the endpoint.
                        submitCSATResponse.conversationId != null -> chatCoreApiService.submitCsat(submitCSATResponse)
                        submitCSATResponse.feedbackId != null -> chatCoreApiService.submitCsatFeedback(submitCSATResponse)
                        else -> throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                }.also { ChatErrorHelper.trackApiCallResponse(it) }
                    .also { submitCsatResult.postValue(it) }
            } catch (ex: Exception) {
                submitCsatResult.postValue(ChatCoreBaseResponse.createInternalError(ex.toString()))
                when {
                    submitCSATResponse.conversationId != null -> ChatErrorHelper.logApiCallFailure(
                        ChatPathResolver.pathPrefix.let { if (it != "") arrayOf(it, "user/users/csat").joinToString("/") else "user/users/csat" },
                        ex
                    )
                    // The feedback-service path is logged without the prefix, matching the
                    // unprefixed form path used above.
                    submitCSATResponse.feedbackId != null -> ChatErrorHelper.logApiCallFailure("user/feedback-service/submit", ex)
                    else -> ChatErrorHelper.logApiCallFailure("", ex)
                }
            }
        }
    }

    /**
     * Catches exceptions that escape the launched block; it keeps the same two IDs so its log
     * branch matches the request branch taken.
     */
    class CsatFormErrorHandler(
        private val repo: FeedbackActivityRepo,
        private val conversationId: String?,
        private val feedbackId: String?
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Posted from the failing coroutine's thread, so postValue is used rather than
            // setValue.
            repo.csatFormResult.postValue(ChatCoreBaseResponse.createInternalError(exception.toString()))
            when {
                conversationId != null -> ChatErrorHelper.logApiCallFailure(ChatPathResolver.pathPrefix.let { if (it != "") arrayOf(it, "user/users/csatForm").joinToString("/") else "user/users/csatForm" }, exception)
                feedbackId != null -> ChatErrorHelper.logApiCallFailure("user/feedback-service/form", exception)
                else -> ChatErrorHelper.logApiCallFailure("", exception)
            }
        }
    }

    /**
     * Installed for submitCSAT; it reads the IDs from the submitted object when the failure
     * happens.
     */
    class SubmitCsatErrorHandler(
        private val repo: FeedbackActivityRepo,
        private val csat: SubmitCSAT
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Ends the submit flow in the same error state the catch block would post.
            repo.submitCsatResult.postValue(ChatCoreBaseResponse.createInternalError(exception.toString()))
            when {
                csat.conversationId != null -> ChatErrorHelper.logApiCallFailure(ChatPathResolver.pathPrefix.let { if (it != "") arrayOf(it, "user/users/csat").joinToString("/") else "user/users/csat" }, exception)
                csat.feedbackId != null -> ChatErrorHelper.logApiCallFailure("user/feedback-service/submit", exception)
                else -> ChatErrorHelper.logApiCallFailure("", exception)
            }
        }
    }
}
