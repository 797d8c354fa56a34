/*
 * Renews the OAuth token by calling renewTokenFlow on the provided oauth helper, blocking the
 * calling thread with runBlocking until it answers. A token in a successful response is saved
 * through OauthManager, a definite failure removes the stored tokens from SharedPrefs, and each
 * step is recorded as an AuthMetrics event through JumboLogger. renewTokenOld retries by recursion
 * using the shared retryCount and returns nothing, while renewToken is synchronized, loops over at
 * most three attempts and reports whether a token was saved.
 */
package com.application.zomato.login

import com.application.zomato.app.auth.buildAuthMetrics
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.AuthMetrics.EventName.*
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.GsonHelper
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.RefreshTokenResponse
import com.zomato.loginkit.oauth.LoginUtils
import com.zomato.loginkit.oauth.renewTokenFlow
import kotlinx.coroutines.runBlocking
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

object RenewTokenHelper {

    /**
     * Carries the caught exception's message and cause to CrashReporter.
     */
    class RenewTokenException(message: String?, cause: Throwable?) : Exception(message, cause)

    /**
     * Shared by every renewTokenOld call. It caps the recursive retries at three and is reset to
     * zero once a response has been handled or the retries run out.
     */
    var retryCount = 0

    /**
     * Only thrown exceptions trigger a retry; any response, even a failed one, ends the run. With
     * retryCount starting at zero this allows four attempts in all, each nested inside the
     * previous runBlocking.
     */
    fun renewTokenOld(flowType: AuthMetrics.RenewTokenFlowType) {

        // The logged count is the value before this attempt, so the first attempt reports 0.
        trackEvent(
            EVENT_TOKEN_FETCHER_STARTED,
            flowType,
            executionFlowInfo = "retry count: $retryCount"
        )
        runBlocking {
            try {
                val response = OauthHelperProvider.getOauthHelper().renewTokenFlow()

                trackEvent(
                    eventName = EVENT_TOKEN_FETCHER_RESPONSE_RECEIVED,
                    renewTokenFlowType = flowType,
                    responseCode = response.raw().code
                )

                // Success needs a 2xx code and a non-null body; anything else becomes
                // Resource.error built from the parsed error message.
                val resource: Resource<RefreshTokenResponse> =
                    if (response.raw().isSuccessful && response.body() != null) {
                        Resource.success(response.body())
                    } else {
                        Resource.error(LoginUtils.parseErrorMessage(response))
                    }
                when (resource.status) {
                    // A success without oauthToken counts as a failure and clears the stored
                    // tokens.
                    Resource.Status.SUCCESS -> if (resource.data?.oauthToken != null) {
                        OauthManager.saveOauthToken(resource.data?.oauthToken!!, null, null)
                        trackEvent(EVENT_TOKEN_FETCHER_TOKEN_UPDATED, flowType)
                    } else {
                        trackEvent(
                            eventName = EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
                            renewTokenFlowType = flowType,
                            failureReason = "tokens missing in response"
                        )

                        clearTokens(flowType)
                    }

                    else -> {
                        // Any non-success response clears the tokens at once, without retrying.
                        trackEvent(
                            eventName = EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
                            renewTokenFlowType = flowType,
                            responseCode = response.raw().code,
                            failureReason = "api call not success"
                        )
                        clearTokens(flowType)
                    }
                }
                // Reset here so the next call starts its retries from zero.
                retryCount = 0
            } catch (e: Exception) {
                // Host lookup failures and cancellation are not reported but are still retried;
                // kotlinx coroutine cancellation throws this same CancellationException type on
                // the JVM.
                if (e !is UnknownHostException && e !is CancellationException) {
                    CrashReporter.logException(RenewTokenException(e.message, e.cause))
                    trackEvent(
                        eventName = EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
                        renewTokenFlowType = flowType,
                        failureExceptionStacktrace = e.stackTraceToString(),
                        failureExceptionType = e::class.java.name
                    )
                }
                // Trace: failures at counts 0, 1 and 2 recurse with 1, 2 and 3; a fourth failure
                // at 3 resets to 0 and stops.
                if (retryCount < 3) {
                    retryCount++
                    renewTokenOld(flowType)
                } else {
                    retryCount = 0
                }
            }
        }
    }

    /**
     * Each call builds a fresh AuthMetrics record and sets every field, so parameters left out are
     * stored as null.
     */
    private fun trackEvent(
        eventName: AuthMetrics.EventName,
        renewTokenFlowType: AuthMetrics.RenewTokenFlowType,
        responseCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null,
        failureExceptionType: String? = null,
        executionFlowInfo: String? = null
    ) = JumboLogger.storeEvent(
        buildAuthMetrics().also {
            it.eventName = eventName
            it.responseCode = responseCode
            it.failureReason = failureReason
            it.failureExceptionStacktrace = failureExceptionStacktrace
            it.failureExceptionType = failureExceptionType
            it.renewTokenFlowType = renewTokenFlowType
            it.executionFlowInfo = executionFlowInfo
        }.build()
    )

    /**
     * Removes the five stored token keys before logging, so the cleared event follows the removal.
     */
    private fun clearTokens(renewTokenFlowType: AuthMetrics.RenewTokenFlowType) {
        SharedPrefs.remove("zomato_access_token")
        SharedPrefs.remove("zomato_refresh_token")
        SharedPrefs.remove("token_expires_at")
        SharedPrefs.remove("access_token_type")
        SharedPrefs.remove("token_last_updated_at")
        trackEvent(EVENT_TOKEN_FETCHER_OAUTH_TOKENS_CLEARED, renewTokenFlowType)
    }

    /**
     * Synchronized on RenewTokenHelper, so concurrent callers queue and each then runs its own
     * attempts rather than sharing the first caller's result. Returns true only after a token is
     * saved.
     */
    @Synchronized
    fun renewToken(flowType: AuthMetrics.RenewTokenFlowType): Boolean = runBlocking {

        // Attempts are numbered 1 to 3 in the logged info, unlike renewTokenOld, which starts at
        // 0.
        for (i in 1 ..3 ) {
            trackEvent(
                EVENT_TOKEN_FETCHER_STARTED,
                flowType,
                executionFlowInfo = "retry count: $i"
            )
            try {
                val response = OauthHelperProvider.getOauthHelper().renewTokenFlow()
                trackEvent(
                    eventName = EVENT_TOKEN_FETCHER_RESPONSE_RECEIVED,
                    renewTokenFlowType = flowType,
                    responseCode = response.raw().code
                )

                if (response.raw().isSuccessful && response.body() != null) {
                    if (response.body()?.oauthToken != null) {
                        OauthManager.saveOauthToken(response.body()?.oauthToken!!, null, null)
                        trackEvent(EVENT_TOKEN_FETCHER_TOKEN_UPDATED, flowType)
                        return@runBlocking true
                    } else {
                        trackEvent(
                            eventName = EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
                            renewTokenFlowType = flowType,
                            failureReason = "tokens missing in response"
                        )
                        // A 2xx body without a token ends the loop at once instead of trying
                        // again.
                        clearTokens(flowType)
                        return@runBlocking false
                    }
                } else {
                    trackEvent(
                        eventName = EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
                        renewTokenFlowType = flowType,
                        responseCode = response.raw().code,
                        failureReason = "api call not success"
                    )
                    // Only a 401 whose error body parses with data.refreshTokenInvalid true stops
                    // the loop early; other failure codes, a 401 without that flag, or an
                    // unparsable body go on to the next attempt.
                    if (response.raw().code == 401){

                        // A parse exception is logged and treated as no parsed response, so that
                        // attempt simply continues.
                        val refreshTokenResponse: RefreshTokenResponse? = try {
                            GsonHelper.getGson("Zomato")
                                .fromJson(response.errorBody()?.string(), RefreshTokenResponse::class.java)
                        } catch (e: Exception) {
                            trackEvent(
                                EVENT_TOKEN_FETCHER_RESPONSE_PARSING_FAILED,
                                flowType,
                                failureExceptionStacktrace = e.stackTraceToString(),
                                failureExceptionType = e::class.java.name
                            )
                            null
                        }

                        if (refreshTokenResponse?.data?.refreshTokenInvalid == true){
                            trackEvent(
                                EVENT_TOKEN_FETCHER_RECEIVED_REFRESH_TOKEN_INVALID,
                                flowType)
                            clearTokens(flowType)
                            return@runBlocking false
                        }
                    }
                }

            } catch (e: Exception) {
                if (e !is UnknownHostException && e !is CancellationException) {
                    CrashReporter.logException(RenewTokenException(e.message, e.cause))
                    trackEvent(
                        eventName = EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
                        renewTokenFlowType = flowType,
                        failureExceptionStacktrace = e.stackTraceToString(),
                        failureExceptionType = e::class.java.name
                    )
                }
            }
        }

        // Reached after three attempts without a saved token or an early stop; for example, three
        // network exceptions give three started events, then cleared tokens and false.
        clearTokens(flowType)
        false
    }
}
