/*
 * Turns a latitude and longitude into a location response for one conversation and publishes every
 * stage through locationData. Without a conversation id, the request fails at once with a tracked
 * event and an internal error. Otherwise a coroutine on the IO dispatcher posts loading, asks the
 * repository for the location image, and posts either success data or the repository's error.
 * Exceptions thrown in that coroutine reach LocationExceptionHandler, which posts an error
 * response and logs the failed endpoint. The repository's scope is set at construction and
 * cancelled when the model is cleared.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareLocationVM(
    private val conversationId: String?,
    private val repo: ShareLocationRepo
) : ViewModel() {

    /**
     * For a request with a conversation id, observers get a loading value and then one success or
     * error value. These are set with postValue because they come from off the main thread.
     * postValue keeps only the newest pending value, so a fast result can replace loading before
     * observers see it.
     */
    val locationData = MutableLiveData<ChatCoreBaseResponse<SendLocationData>>()

    init {
        repo.initScope(ChatSdkBridge.getViewModelScope(this))
    }

    /**
     * This handler takes the owning view model, so an exception in the request coroutine still
     * ends with an error value rather than leaving observers on loading.
     */
    class LocationExceptionHandler(private val vm: ShareLocationVM) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorModel = ChatCoreBaseResponse.createInternalError<String>(exception.toString())
            // The internal error is built with a String data type. Its status, error and metadata
            // are therefore copied into a response typed for SendLocationData that carries no
            // data.
            val errorResponse = ChatCoreBaseResponse<SendLocationData>(
                errorModel.status,
                null,
                errorModel.error,
                errorModel.metaData
            )
            vm.locationData.postValue(errorResponse)
            // Prefix the endpoint with the base path when one is configured
            val basePath = ChatPathResolver.pathPrefix
            // With the prefix "api", the logged path is "api/user/users/location". An empty prefix
            // logs the bare path.
            ChatErrorHelper.logApiCallFailure(
                if (basePath != "") arrayOf(basePath, "user/users/location").joinToString("/") else "user/users/location",
                exception
            )
        }

    }

    fun getLocationData(lat: Double, long: Double) {
        when (conversationId) {
            // No coroutine is started on this branch; the error is posted from the calling thread.
            null -> {
                ChatEventTracker.TRACKER.trackNamedEvent(
                    "API_DATA_NOT_AVAILABLE",
                    mapOf(
                        "functionName" to "getLocationData",
                        "isConversationIdNull" to "true"
                    )
                )
                val errorString =
                    ChatUiKit.getString(R.string.chat_sdk_retry_toast)
                val errorResponse =
                    ChatCoreBaseResponse.createInternalError<SendLocationData>(errorString)
                locationData.postValue(errorResponse)
            }
            else -> {
                ChatSdkBridge.getViewModelScope(this)
                    .launch(
                        Dispatchers.IO + LocationExceptionHandler(
                            this
                        )
                    ) {
                        locationData.postValue(ChatCoreBaseResponse.loading())
                        // An exception thrown here skips the status handling below and goes to
                        // LocationExceptionHandler.
                        val response = repo.getLocationImage(lat, long, conversationId)
                        when (response.status) {
                            ChatCoreApiStatus.SUCCESS -> {
                                // The image URL is paired with the same coordinates that were
                                // requested.
                                val locData = SendLocationData(
                                    response.data?.url.toString(),
                                    lat,
                                    long
                                )
                                val tempResponse = ChatCoreBaseResponse(
                                    ChatCoreApiStatus.SUCCESS,
                                    locData,
                                    null,
                                    null
                                )
                                locationData.postValue(tempResponse)
                            }
                            else -> {
                                // Any status other than success is passed on with the repository's
                                // error and metadata, and its data is dropped.
                                val errorResponse =
                                    ChatCoreBaseResponse<SendLocationData>(
                                        response.status,
                                        null,
                                        response.error,
                                        response.metaData
                                    )
                                locationData.postValue(errorResponse)
                            }
                        }
                    }
            }
        }
    }

    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    class Factory(
        private val conversationId: String?,
        private val repo: ShareLocationRepo
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShareLocationVM(conversationId, repo) as T
        }
    }
}
