/*
 * Retries requests that fail with 401 and an invalid access token, letting only one thread renew
 * tokens at a time. intercept sends the request and checks cancellation, status code and the
 * parsed body. shouldRetryRequest then decides, under a lock shared by all instances, whether to
 * renew, reuse tokens already changed, fall back, or give up, and retryRequest sends the request
 * again. Each request first waits on the same lock, so none goes out while a renew holds it. Every
 * step is recorded as a dynamic-flow auth metric, and exceptions are rethrown after being logged.
 */
package com.application.zomato.app.tokenrenew

import com.application.zomato.app.auth.buildAuthMetrics
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.GsonHelper
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.SSLException
import kotlin.concurrent.withLock
import okhttp3.Interceptor
import okhttp3.Response

class TokenRenewInterceptor @JvmOverloads constructor(
    private val tag: String,
    private val delegate: TokenRenewDelegate = DefaultTokenRenewDelegate(),
) : Interceptor {
    companion object {
        /**
         * Lives in the companion object, so every interceptor instance shares it and renews across
         * all clients run one after another.
         */
        private val lock = ReentrantLock()
    }

    @Suppress("TooGenericExceptionCaught")
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            when {
                // When the dynamic flow is off for this host, the request passes through untouched
                // and no metrics are recorded.
                !delegate.isDynamicRenewEnabled(chain) -> chain.proceed(chain.request())

                else -> {
                    val endpointUrl = chain.request().url.toString()
                    trackEvent(AuthMetrics.EventName.EVENT_ENTER_DYNAMIC_RENEW_FLOW, endpointUrl)

                    // Taking and releasing the lock straight away holds this request back until
                    // any renew under way in shouldRetryRequest finishes, so it is not sent while
                    // the tokens are being replaced.
                    lock.withLock {
                        trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_LOCKED, endpointUrl)
                    }

                    trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_LOCK_RELEASED, endpointUrl)

                    val originResponse = chain.proceed(chain.request())

                    // Cancellation is checked before the status code, so a cancelled call is
                    // returned as is even when it got a 401.
                    val is401StatusCode = when {
                        chain.call().isCanceled() -> {
                            trackEvent(
                                AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_ACTION,
                                endpointUrl,
                                executionFlowInfo = "call cancelled",
                            )
                            false
                        }

                        originResponse.code != 401 -> {
                            trackEvent(
                                AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_ACTION,
                                endpointUrl,
                                responseCode = originResponse.code,
                                executionFlowInfo = "status code other than 401",
                            )
                            false
                        }

                        else -> true
                    }

                    if (!is401StatusCode) return originResponse

                    val resetTokenResponse = parseResetTokenResponse(endpointUrl, originResponse)

                    // A body that cannot be parsed, or an empty one, leaves the 401 for the caller
                    // unchanged.
                    if (resetTokenResponse == null) return originResponse

                    if (!resetTokenResponse.isAccessTokenInvalid()) {
                        trackEvent(
                            AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_ACTION,
                            endpointUrl,
                            executionFlowInfo = "access token not expired",
                        )
                        return originResponse
                    } else {
                        trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_INVALID_ACCESS_TOKEN, endpointUrl)
                    }

                    // Decided under the lock, so only one thread at a time can compare headers,
                    // renew or clear tokens.
                    val shouldRetryRequest = shouldRetryRequest(endpointUrl, originResponse)

                    if (!shouldRetryRequest) {
                        return originResponse
                    }

                    // The 401 is closed before proceeding again, because OkHttp refuses a second
                    // proceed on the chain while an earlier response is still open.
                    originResponse.close()
                    return retryRequest(chain)
                }
            }
        } catch (e: Exception) {
            // ConnectException, UnknownHostException and SSLException are IOException subclasses,
            // so they must be listed before the IOException branch to stay out of crash reports.
            // An IOException whose message is "Canceled" is skipped as well.
            when (e) {
                is UnknownHostException,
                is CancellationException,
                is ConnectException,
                is SSLException,
                -> Unit

                is IOException -> if (e.message != "Canceled") CrashReporter.logException(e)

                else -> CrashReporter.logException(e)
            }

            // Every exception, whether reported or not, is tracked as a failure and rethrown so
            // the caller sees the original error.
            trackEvent(
                eventName = AuthMetrics.EventName.EVENT_RENEW_FLOW_FAILURE,
                endpointUrl = chain.request().url.toString(),
                failureExceptionStacktrace = e.stackTraceToString(),
                failureExceptionType = e::class.java.canonicalName,
            )
            throw e
        }
    }

    /**
     * Builds the metric on the calling thread and hands storing to JumboLogger's executor rather
     * than doing it inline. Every event is tagged with the dynamic flow type.
     */
    private fun trackEvent(
        eventName: AuthMetrics.EventName,
        endpointUrl: String?,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null,
        executionFlowInfo: String? = null,
    ) {
        val builder = buildAuthMetrics()
        builder.eventName = eventName
        builder.endpointUrl = endpointUrl
        builder.responseCode = responseCode
        builder.failureReason = failureReason
        builder.failureExceptionStacktrace = failureExceptionStacktrace
        builder.failureExceptionType = failureExceptionType
        builder.executionFlowInfo = executionFlowInfo
        builder.renewTokenFlowType = AuthMetrics.RenewTokenFlowType.DYNAMIC
        val authMetrics = builder.build()
        JumboLogger.executor.execute {
            JumboLogger.storeEvent(authMetrics)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun parseResetTokenResponse(
        endpointUrl: String,
        originResponse: Response,
    ): ResetTokenResponse? = try {
        // peekBody copies the body without consuming it, so originResponse can still be returned
        // to the caller with its body intact. Long.MAX_VALUE removes the size cap on the copy.
        val responseBody = originResponse.peekBody(Long.MAX_VALUE).string()

        GsonHelper
            .getGson(
                tag,
            ).fromJson(responseBody, ResetTokenResponse::class.java)
            .also {
                // Gson returns null for an empty body, while malformed JSON throws instead and
                // lands in the catch below.
                if (it == null) {
                    trackEvent(
                        AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_ACTION,
                        endpointUrl,
                        failureReason = "error while parsing: $responseBody",
                    )
                }
            }
    } catch (e: Exception) {
        trackEvent(
            AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_ACTION,
            endpointUrl,
            failureReason = "exception while parsing",
            failureExceptionStacktrace = e.stackTraceToString(),
            failureExceptionType = e::class.java.canonicalName,
        )
        null
    }

    /**
     * Returns true when the original request should be sent again. Under the shared lock it
     * checks, in order, for a logged-out user, missing stored tokens and stale headers, and only
     * then renews. The lock-released event is tracked after the lock is let go, and is skipped if
     * anything inside throws.
     */
    private fun shouldRetryRequest(
        endpointUrl: String,
        response: Response,
    ): Boolean {
        return lock.withLock {
            trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_LOCKED, endpointUrl)

            when {
                delegate.isUserLoggedOut() -> {
                    trackEvent(
                        AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_REQUEST_RETRY,
                        endpointUrl,
                        executionFlowInfo = "user already logged out",
                    )
                    false
                }

                // Also reached after a failed renew on another thread, since that branch below
                // stores empty tokens; the fallback switch alone then decides.
                delegate.isAnyTokenMissing() -> {
                    val shouldRetry = delegate.shouldRetryWithFallbackToken()
                    trackEvent(
                        if (shouldRetry) {
                            AuthMetrics.EventName.EVENT_RENEW_FLOW_REQUEST_RETRY
                        } else {
                            AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_REQUEST_RETRY
                        },
                        endpointUrl,
                        executionFlowInfo = "tokens not present in app",
                    )
                    shouldRetry
                }

                else -> {
                    val request = response.request
                    val accessTokenHeader = delegate.getAccessTokenHeader(request)
                    val refreshTokenHeader = delegate.getRefreshTokenHeader(request)
                    // Headers that differ from the stored tokens mean the tokens changed after
                    // this request went out, for example renewed by another thread while this one
                    // waited. The request is then retried without renewing again.
                    if (!(
                            accessTokenHeader == delegate.getAccessToken() &&
                                refreshTokenHeader == delegate.getRefreshToken()
                            )
                    ) {
                        trackEvent(
                            AuthMetrics.EventName.EVENT_RENEW_FLOW_REQUEST_RETRY,
                            endpointUrl,
                            executionFlowInfo = "old auth headers present in request",
                        )
                        true
                    } else {
                        trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_REFRESH_STARTED, endpointUrl)

                        // Only reached when the 401 carried the current stored tokens, so those
                        // are the ones to renew.
                        when (delegate.renewToken()) {
                            true -> {
                                trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_REFRESH_SUCCESS, endpointUrl)
                                true
                            }

                            false -> {
                                trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_REFRESH_FAILED, endpointUrl)
                                // Clears every stored token field, so later requests take the
                                // missing-token branch above instead of renewing again.
                                SharedPrefs.putString("zomato_access_token", "")
                                SharedPrefs.putString("zomato_refresh_token", "")
                                SharedPrefs.putString("token_expires_at", "")
                                SharedPrefs.putString("access_token_type", "")
                                SharedPrefs.putLong("token_last_updated_at", 0L)

                                // With logout on, only the loggers are reset here and the 401 is
                                // returned; with it off, the fallback switch decides whether the
                                // request is retried.
                                when (delegate.shouldLogoutOnRefreshFailed()) {
                                    true -> {
                                        trackEvent(
                                            AuthMetrics.EventName.EVENT_RENEW_FLOW_USER_LOGOUT_STARTED,
                                            endpointUrl,
                                        )
                                        delegate.resetLoggersIfLoggedIn()
                                        trackEvent(
                                            AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_REQUEST_RETRY,
                                            endpointUrl,
                                        )
                                        false
                                    }

                                    false -> {
                                        val shouldRetry = delegate.shouldRetryWithFallbackToken()
                                        trackEvent(
                                            if (shouldRetry) {
                                                AuthMetrics.EventName.EVENT_RENEW_FLOW_REQUEST_RETRY
                                            } else {
                                                AuthMetrics.EventName.EVENT_RENEW_FLOW_NO_REQUEST_RETRY
                                            },
                                            endpointUrl,
                                            executionFlowInfo = if (shouldRetry) {
                                                "token refresh failed: retrying with fallback token"
                                            } else {
                                                "token refresh failed, not retrying with fallback token"
                                            },
                                        )
                                        shouldRetry
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.also {
            trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_LOCK_RELEASED, endpointUrl)
        }
    }

    /**
     * Rebuilds the chain's request unchanged and proceeds once more. The new response is returned
     * as is, so a second 401 is not retried again by this interceptor.
     */
    private fun retryRequest(chain: Interceptor.Chain): Response {
        val endpointUrl = chain.request().url.toString()
        trackEvent(AuthMetrics.EventName.EVENT_RENEW_FLOW_REQUEST_RETRY_STARTED, endpointUrl)

        val request = chain.request().newBuilder().build()
        val response = chain.proceed(request)

        trackEvent(
            eventName = AuthMetrics.EventName.EVENT_RENEW_FLOW_REQUEST_RETRY_FINISHED,
            endpointUrl = endpointUrl,
            responseCode = response.code,
        )
        return response
    }
}
