/*
 * Wraps an API call's outcome as a status with optional data, error and call metadata, and
 * converts Retrofit responses into that shape. Each attempt goes through convertResponse, which
 * times the call, reads the URL, code and trace and request id headers, and sends a tracking event
 * for failures that lack a trace id. The two retry helpers call convertResponse in a loop with
 * capped exponential backoff and return early on success or a 400–406 code. The refresh variant
 * also handles 401 by awaiting one token refresh, held in refreshTokenDeferred and shared by
 * concurrent callers.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Status decides which fields matter: loading() sets only the status, and createInternalError
 * leaves data and metaData null.
 */
data class ChatCoreBaseResponse<T>(
    val status: ChatCoreApiStatus,
    val data: T? = null,
    val error: ChatCoreBaseErrorResponse? = null,
    val metaData: ApiCallMetaData? = null
) {
    companion object {
        fun <T> loading(): ChatCoreBaseResponse<T> {
            return ChatCoreBaseResponse(ChatCoreApiStatus.LOADING)
        }

        /**
         * Builds an ERROR for failures that never reached the backend, using code -1 and wrapping
         * the given text in a ChatServerErrorResponse tagged non_backend_exception.
         */
        fun <T> createInternalError(error: String): ChatCoreBaseResponse<T> {
            return ChatCoreBaseResponse<T>(
                ChatCoreApiStatus.ERROR,
                null,
                ChatCoreBaseErrorResponse(
                    "Internal Error", -1,
                    BaseErrorResponse(
                        ChatServerErrorResponse(
                            "non_backend_exception",
                            error,
                            null
                        ),
                        null
                    )
                )
            )
        }

        /**
         * startTime must be taken just before the call, because latency is the time from it to
         * when the metadata is built.
         */
        fun <T : Any> convertResponse(response: Response<T>, startTime: Long): ChatCoreBaseResponse<T> {
            if (response.raw().isSuccessful) {
                return ChatCoreBaseResponse(ChatCoreApiStatus.SUCCESS, response.body(), null, buildApiCallMetaData(response, startTime))
            }
            val metaData = buildApiCallMetaData(response, startTime)
            // The os-trace-id header picks the path. With it, the error body is parsed as
            // BaseErrorResponse. Without it, no body is parsed and a NON_BACKEND_API_CALL_FAILURE
            // event is sent instead.
            val backendErrorBody =
                if (metaData.traceId != null) ChatJsonUtils.fromJson(BaseErrorResponse::class.java, response.errorBody()?.source()?.readString(Charset.forName("UTF-8"))) else null
            // Send event for non backend api error
            if (metaData.traceId == null) {
                ChatEventTracker.sendEvent(
                    ChatEventTracker.TRACKER,
                    ChatEventTracker.createBaseEvent().apply {
                        eventName = "NON_BACKEND_API_CALL_FAILURE"
                        errorMessage = response.errorBody()?.source()?.readString(Charset.forName("UTF-8")) ?: ""
                        // The network response code, or 0 when OkHttp reports no network response.
                        httpCode = metaData.code ?: 0
                        metadata =
                            TrackingEvent(
                                latency = metaData.latency.toString(),
                                akamaiRequestId = metaData.akamaiRequestId
                            ).toMap()
                    },
                    metaData.path.toString(),
                    1
                )
            }
            // The error code and message come from the raw response, while metaData.code comes
            // from the network response, so a response served without a network hop has a real
            // code here but 0 in metaData.
            return ChatCoreBaseResponse(
                ChatCoreApiStatus.ERROR,
                null,
                ChatCoreBaseErrorResponse(
                    response.raw().message, response.raw().code,
                    backendErrorBody
                ),
                metaData
            )
        }

        private fun buildApiCallMetaData(it: Response<*>, startTime: Long): ApiCallMetaData {
            val rawResponse = it.raw()
            return ApiCallMetaData(
                rawResponse.request.url.toString() ?: "",
                rawResponse.networkResponse?.code ?: 0,
                System.currentTimeMillis() - startTime,
                rawResponse.networkResponse?.header("os-trace-id"),
                rawResponse.networkResponse?.header("x-akamai-request-id")
            )
        }

        /**
         * Makes maxRetries - 1 guarded attempts, then one final attempt whose result is returned
         * as it is, and whose exceptions propagate. With maxRetries = 3: attempt, wait 100 ms,
         * attempt, wait 200 ms, final attempt. A value of 1 or less skips the loop, so the call is
         * made once.
         */
        suspend fun <T : Any> baseResponseTypeConverterWithRetry(call: suspend () -> Response<T>, maxRetries: Int): ChatCoreBaseResponse<T> {
            var currentDelay = initialDelayMillis
            repeat(maxRetries - 1) {
                try {
                    val start = System.currentTimeMillis()
                    val retrofitResponse = call()
                    val response = convertResponse(retrofitResponse, start)
                    if (response.status == ChatCoreApiStatus.ERROR) {
                        // Codes 400 through 406 return at once without retry. Any other error,
                        // such as 500 or 408, is thrown so the catch below leads to a delay and
                        // another attempt.
                        if (retrofitResponse.raw().code in 400..406) {
                            return response
                        }
                        // The exception only jumps to the catch, and its message is never read.
                        throw Exception(response.error?.backendErrorResponse?.toString())
                    }
                    return response
                } catch (e: Exception) {
                    // Retried after the delay below
                }
                delay(currentDelay)
                // Doubles the wait and caps it at 1000 ms: 100, 200, 400, 800, 1000, 1000 and so
                // on.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
            }
            val start = System.currentTimeMillis()
            return convertResponse(call(), start)
        }

        /**
         * Shared by every caller in the process. While it is still active, later callers await the
         * same refresh instead of starting another.
         */
        private var refreshTokenDeferred: Deferred<Int>? = null

        suspend fun <T : Any> baseResponseTypeConverterWithRetryAndRefreshToken(call: suspend () -> Response<T>, maxRetries: Int): ChatCoreBaseResponse<T> {
            var currentDelay = initialDelayMillis
            repeat(maxRetries - 1) {
                try {
                    val start = System.currentTimeMillis()
                    val response = convertResponse(call(), start)
                    if (response.status == ChatCoreApiStatus.ERROR) {
                        // A missing error object maps to -1, which falls to the retry branch.
                        return when (response.error?.code ?: -1) {
                            401 -> {
                                // Refresh the token; a second 401 logs the user out, anything else is retried
                                when (refreshTokenAndGetStatusCode()) {
                                    401 -> {
                                        return ChatCoreBaseResponse(
                                            ChatCoreApiStatus.LOGOUT_USER_ERROR,
                                            error = response.error,
                                            metaData = response.metaData
                                        )
                                    }
                                    else -> {
                                        // Any refresh result other than 401, success included,
                                        // leads to a retry after the usual delay.
                                        throw Exception(response.error?.backendErrorResponse?.toString())
                                    }
                                }
                            }
                            in 400..406 -> {
                                // Reached only for 400 and 402–406, because 401 is matched by the
                                // branch above.
                                response
                            }
                            else -> {
                                throw Exception(response.error?.backendErrorResponse?.toString())
                            }
                        }
                    }else{
                        return response
                    }
                } catch (e: Exception) {
                    // Retried after the delay below
                }
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
            }

            // Last attempt, return whatever we got
            val start = System.currentTimeMillis()
            // This attempt has no 401 handling, so a 401 here comes back as a plain ERROR, not
            // LOGOUT_USER_ERROR.
            return convertResponse(call(), start)
        }

        private suspend fun refreshTokenAndGetStatusCode(): Int {
            // The lock is the companion object, so the check and the assignment are atomic across
            // threads. A finished deferred is never reused: the next 401 after a refresh completes
            // starts a new one.
            val currentDeferred = synchronized(this) {
                if (refreshTokenDeferred == null || refreshTokenDeferred?.isActive == false) {
                    // Start a new token refresh; its result is awaited below
                    val deferredHttpCode = CoroutineScope(Dispatchers.Default).async {
                        try {
                            val tokenHttpResponse =
                                ChatSdkUtils.getChatSdk().fetchToken()
                            // Auth data is saved only when present, and the HTTP code is returned
                            // either way.
                            tokenHttpResponse.userAuthData?.let {
                                ChatSdkUtils.saveUserAuthData(it)
                            }
                            tokenHttpResponse.httpCode
                        } catch (e: Throwable) {
                            throw e // Rethrow the exception if it occurs
                        }
                    }
                    refreshTokenDeferred = deferredHttpCode
                }
                refreshTokenDeferred
            }
            return currentDeferred?.await()
                ?: -1 // This should never happen since we set it to non-null just above
        }

        /**
         * Backoff settings shared by both retry helpers.
         */
        private val initialDelayMillis = 100L
        private val maxDelayMillis = 1000L
        private val factor = 2.0
    }
}
