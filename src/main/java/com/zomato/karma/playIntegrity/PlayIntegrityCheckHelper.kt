/*
 * Runs a Play Integrity check for the signed-in user. It fetches a config holding a nonce from the
 * backend, encodes that nonce, asks Google Play for an integrity token bound to it, and sends the
 * token back with the triggering event and package name. A failing step reports through
 * bridge.notifyPlayIntegrityErrors with a stage code and ends the coroutine. Each call launches in
 * its own IO scope, and exceptions that escape go to PlayIntegrityExceptionHandler, which logs and
 * reports them.
 */
package com.zomato.karma.playIntegrity

import android.util.Base64
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.zomato.karma.IntegrityEvent
import com.zomato.karma.KarmaSdk
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.playIntegrity.network.PlayIntegrityService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayIntegrityCheckHelper(private val integrityNetworkHelper: PlayIntegrityService) {
    /**
     * Does nothing when the bridge has no user id. Otherwise it returns at once and the check runs
     * asynchronously.
     */
    fun startIntegrityCheck(bridge: KarmaSdkBridge, event: IntegrityEvent) {
        val userId = bridge.getUserId()
        val tenant = bridge.getTenant()
        if (userId != null) {
            // Built per call so uncaught errors are reported with this call's user and tenant.
            val exceptionHandler = PlayIntegrityExceptionHandler(bridge, userId, tenant);
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val configRetrofitResponse = integrityNetworkHelper.fetchConfig(
                    tenant,
                    bridge.getAppIdentifier()
                )
                // Continues only when the HTTP call succeeded and the body says enabled is exactly
                // true. A null body or a null flag is reported under the same config code.
                if (!configRetrofitResponse.raw().isSuccessful || configRetrofitResponse.body()?.enabled != true) {
                    bridge.notifyPlayIntegrityErrors(
                        "PLAY_INTEGRITY_ERROR",
                        "get_config_api_error",
                        userId,
                        tenant,
                        configRetrofitResponse.raw().message ?: "api_failed_status ${configRetrofitResponse.raw().code}"
                    )
                    return@launch
                }
                val integrityConfig = configRetrofitResponse.body()

                val nonce = integrityConfig?.nonce
                // Covers both a null config body and a nonce that is absent or an empty string.
                if (nonce.isNullOrEmpty()) {
                    bridge.notifyPlayIntegrityErrors(
                        "PLAY_INTEGRITY_ERROR",
                        "get_config_api_error",
                        userId,
                        tenant,
                        "empty_nonce"
                    )
                    return@launch
                }
                // The flags select the URL-safe alphabet with no line breaks and no trailing
                // padding. For example, the text "ab?" encodes to "YWI_" instead of "YWI/".
                val encodedNonce =
                    Base64.encodeToString(
                        nonce.toByteArray(),
                        Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                    )
                val integrityTokenManager =
                    IntegrityManagerFactory.create(bridge.getContext().applicationContext)
                val cloudProjectNumber = bridge.getPlayIntegrityCloudProjectNumber()
                if (encodedNonce == null) {
                    throw NullPointerException("Null nonce")
                }
                val playIntegrityTokenResponse =
                    integrityTokenManager.requestIntegrityToken(
                        IntegrityTokenRequest.builder().setNonce(encodedNonce)
                            .setCloudProjectNumber(cloudProjectNumber).build()
                    )

                // Tasks.await blocks this IO thread until Play answers. runCatching turns an SDK
                // failure into a reported token error instead of letting it reach the coroutine
                // handler.
                runCatching { Tasks.await(playIntegrityTokenResponse) }
                    .onFailure { throwable ->
                        bridge.notifyPlayIntegrityErrors(
                            "PLAY_INTEGRITY_ERROR",
                            "get_token_sdk_error",
                            userId,
                            tenant,
                            throwable.message ?: (throwable.localizedMessage ?: "execution_exception")
                        )
                        bridge.logAndPrintException(Exception(throwable))
                    }
                    .onSuccess { tokenResult ->
                        val token = tokenResult.token()
                        // A completed task can still hold a null or empty token, which is reported
                        // with the empty_token reason.
                        if (token.isNullOrEmpty()) {
                            bridge.notifyPlayIntegrityErrors(
                                "PLAY_INTEGRITY_ERROR",
                                "get_token_sdk_error",
                                userId,
                                tenant,
                                "empty_token"
                            )
                            // This return exits the whole coroutine from inside the lambda, which
                            // works because onSuccess is inline.
                            return@launch
                        }

                        val packageName = bridge.getContext().applicationContext.packageName
                        val setTokenRetrofitResponse = integrityNetworkHelper.sendToken(
                            tenant,
                            token,
                            event,
                            packageName,
                            bridge.getAppIdentifier()
                        )
                        if (!setTokenRetrofitResponse.raw().isSuccessful) {
                            bridge.notifyPlayIntegrityErrors(
                                "PLAY_INTEGRITY_ERROR",
                                "set_token_api_error",
                                userId,
                                tenant,
                                setTokenRetrofitResponse.raw().message ?: "api_failed_status ${setTokenRetrofitResponse.raw().code}"
                            )
                            return@launch
                        }
                        val playIntegritySetTokenResponse = setTokenRetrofitResponse.body()
                        // A successful HTTP response whose body is missing or whose status is not
                        // exactly "success" is also reported under set_token_api_error.
                        if (playIntegritySetTokenResponse?.status != "success") {
                            bridge.notifyPlayIntegrityErrors(
                                "PLAY_INTEGRITY_ERROR",
                                "set_token_api_error",
                                userId,
                                tenant,
                                setTokenRetrofitResponse.raw().message ?: "api_failed_status ${setTokenRetrofitResponse.raw().code}"
                            )
                        }
                    }

            }
        }
    }

    /**
     * Holds user and tenant so that failures thrown outside runCatching, such as from a network
     * call, still produce an error report.
     */
    private class PlayIntegrityExceptionHandler(
        val bridge: KarmaSdkBridge,
        val userId: Long,
        val tenant: String
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Every uncaught exception is labelled get_token_sdk_error, whichever step threw it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            KarmaSdk.logAndPrintException(exception)
            bridge.notifyPlayIntegrityErrors(
                "PLAY_INTEGRITY_ERROR",
                "get_token_sdk_error",
                userId,
                tenant,
                exception.message ?: (exception.localizedMessage ?: "execution_exception")
            )
        }
    }
}
