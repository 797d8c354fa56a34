/*
 * Gates outgoing requests on a device-integrity check and an access token supplied by
 * EditionDialogHelper.verificationListener. Each intercept first runs performInitialChecks on
 * Dispatchers.IO under a 10 second timeout. That step may run root detection through
 * PaymentSdkState and SecurityHelperContract, then ask the listener for a token through
 * isTokenFetched. A verdict is kept in EditionTSPNetworkRouter.deviceRooted, shared state that
 * later requests read to skip detection. rootDetectionEnabled is cleared on entry and set to true
 * on every path that cancels the call. Only a device known to be not rooted, with a non-blank
 * referrer, gets the token header, and a 401 triggers one token refresh and resend.
 */
package com.zomato.library.editiontsp.network

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.Response
import payments.zomato.commons.security.RootDetectionFailedCode
import payments.zomato.commons.security.RootDetectionResult
import payments.zomato.commons.security.SecurityHelperContract
import payments.zomato.commons.security.safetynet.SafetyNetApi
import payments.zomato.commons.security.safetynet.SafetyNetInitData
import payments.zomato.paymentkit.common.PaymentSdkState
import java.io.IOException
import java.util.concurrent.CancellationException

class EditionTSPNetworkInterceptor : Interceptor {

    /**
     * Bounds the whole of performInitialChecks, including every root-detection and token retry
     * inside it, not each attempt.
     */
    val timeoutMillis = 10_000L
    /**
     * Shared cap for isTokenFetched and performRootDetection: with 3, attempts run at retryCount
     * 0, 1 and 2, and the call at 3 only logs and gives up.
     */
    var maxRetries = 3

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Cleared at the start of each request; every path below that cancels the call sets it
        // back to true first.
        EditionTSPNetworkRouter.rootDetectionEnabled = false

        // Blocks the calling OkHttp thread until the checks finish, since intercept must return a
        // Response synchronously.
        runBlocking(Dispatchers.IO) {
            try {
                withTimeout(timeoutMillis) {
                    try {
                        performInitialChecks()
                    } catch (e: Exception) {
                        // withTimeout raises TimeoutCancellationException at a suspension point
                        // inside the checks, so a timeout can land in this catch as well as in the
                        // outer one.
                        if (e is TimeoutCancellationException) {
                            // Only the URL goes into the array, so firstParam gets it and the
                            // other three params are null.
                            val params = arrayOf(chain.request().url.toString())
                            JumboLogger.log(
                                CustomEventMetric.Builder().apply {
                                    eventName = "edition_tsp_checks_timeout"
                                    firstParam = params.getOrNull(0)
                                    secondParam = params.getOrNull(1)
                                    thirdParam = params.getOrNull(2)
                                    fourthParam = params.getOrNull(3)
                                }.build()
                            )
                        }
                        // On the JVM kotlinx's CancellationException is this java.util.concurrent
                        // class and TimeoutCancellationException extends it, so timeouts are
                        // logged only as a metric, never to CrashReporter.
                        if (e !is CancellationException) {
                            CrashReporter.logException(e)
                        }
                        EditionTSPNetworkRouter.rootDetectionEnabled = true
                        chain.call().cancel()
                        chain.proceed(request)
                    }
                }
            } catch (e: Exception) {
                // Catches what escapes withTimeout, including the timeout itself and anything
                // thrown by the inner handler, and handles it the same way.
                if (e is TimeoutCancellationException) {
                    val params = arrayOf(chain.request().url.toString())
                    JumboLogger.log(
                        CustomEventMetric.Builder().apply {
                            eventName = "edition_tsp_checks_timeout"
                            firstParam = params.getOrNull(0)
                            secondParam = params.getOrNull(1)
                            thirdParam = params.getOrNull(2)
                            fourthParam = params.getOrNull(3)
                        }.build()
                    )
                }
                if (e !is CancellationException) {
                    CrashReporter.logException(e)
                }
                EditionTSPNetworkRouter.rootDetectionEnabled = true
                chain.call().cancel()
                return@runBlocking chain.proceed(request)
            }
        }

        // Read after the checks, so it holds whatever performRootDetection stored; null means no
        // verdict has been stored, for example when detection failed, ran out of retries or timed
        // out.
        when (EditionTSPNetworkRouter.deviceRooted) {
            true -> {
                EditionTSPNetworkRouter.rootDetectionEnabled = true
                chain.call().cancel()
                return chain.proceed(request)
            }

            false -> {
                // A null listener also makes this check blank, so the request falls to the else
                // branch without the header.
                if (!EditionDialogHelper.verificationListener?.getReferrer().isNullOrBlank()) {
                    val newRequest = request.newBuilder()
                        .header(
                            "x-edition-tsp-access-token",
                            EditionDialogHelper.verificationListener?.getReferrer() ?: ""
                        )
                        .build()

                    // Sent with the token header; any response other than 401 is returned
                    // unchanged.
                    val response = chain.proceed(newRequest)

                    // Token rejected: fetch a fresh one and retry with it
                    if (response.code == 401) {
                        // Closed before the resend so the rejected response is not left open.
                        response.close()
                        runBlocking(Dispatchers.IO) {
                            // Success re-reads getReferrer(), so the resent header carries
                            // whatever value the listener returns after the refresh.
                            if (isTokenFetched(0)) {
                                request = request.newBuilder()
                                    .header(
                                        "x-edition-tsp-access-token",
                                        EditionDialogHelper.verificationListener?.getReferrer() ?: ""
                                    )
                                    .build()
                            } else {
                                // Without a token the call is cancelled and request stays the
                                // original one, without the header.
                                EditionTSPNetworkRouter.rootDetectionEnabled = true
                                chain.call().cancel()
                            }
                        }
                        // One resend per request: a second 401 is returned to the caller without
                        // another refresh.
                        return chain.proceed(request)
                    } else {
                        return response
                    }
                } else {
                    EditionTSPNetworkRouter.rootDetectionEnabled = true
                    chain.call().cancel()
                    return chain.proceed(request)
                }
            }

            else -> {
                EditionTSPNetworkRouter.rootDetectionEnabled = true
                chain.call().cancel()
                return chain.proceed(request)
            }
        }

    }

    /**
     * Runs nothing when the device is known rooted, only a token fetch when it is known clean and
     * the referrer is blank, and detection followed by that same token rule when the state is
     * unknown.
     */
    private suspend fun performInitialChecks() {
        when (EditionTSPNetworkRouter.deviceRooted) {
            true -> return
            false -> {
                if (EditionDialogHelper.verificationListener?.getReferrer().isNullOrBlank())
                    isTokenFetched(0)
            }

            else -> {
                val isRooted = performRootDetection(0)
                if (isRooted == false && EditionDialogHelper.verificationListener?.getReferrer().isNullOrBlank()) {
                    isTokenFetched(0)
                } else if (isRooted == null) {
                    // No verdict: the token fetch is skipped and deviceRooted stays unset, so the
                    // next request runs detection again.
                    return
                }
            }
        }
    }

    /**
     * Recursive retry that logs each outcome; with maxRetries 3 and three failures it logs failed
     * for counts 0, 1 and 2, then a final failed at 3, and returns false.
     */
    private suspend fun isTokenFetched(retryCount: Int): Boolean {
        if (retryCount >= maxRetries) {
            val params = arrayOf(
                "failed",
                "edition_tsp_retry_count_left: $retryCount"
            )
            JumboLogger.log(
                CustomEventMetric.builder().apply {
                    eventName = "edition_tsp_token"
                    firstParam = params.getOrNull(0)
                    secondParam = params.getOrNull(1)
                    thirdParam = params.getOrNull(2)
                    fourthParam = params.getOrNull(3)
                }.build()
            )
            return false
        }
        // A null listener gives a null token, which counts as a failure and is retried.
        val token = EditionDialogHelper.verificationListener?.awaitConfirmation(retryCount)
        val params = arrayOf(
            if (token == true) "success" else "failed",
            "edition_tsp_retry_count_left: $retryCount"
        )
        JumboLogger.log(
            CustomEventMetric.builder().apply {
                eventName = "edition_tsp_token"
                firstParam = params.getOrNull(0)
                secondParam = params.getOrNull(1)
                thirdParam = params.getOrNull(2)
                fourthParam = params.getOrNull(3)
            }.build()
        )
        return when (token) {
            true -> true
            else -> isTokenFetched(retryCount.plus(1))
        }
    }

    /**
     * Returns the Rooted verdict, false when there is no listener context, and null when there is
     * no SDK key, the failure code is of another kind, or retries are exhausted.
     */
    private suspend fun performRootDetection(retryCount: Int): Boolean? {
        if (retryCount >= maxRetries) {
            val params = arrayOf(
                "root_detection_retry_failed",
                EditionTSPNetworkRouter.rootDetectionFailedCode?.name ?: ""
            )
            JumboLogger.log(
                CustomEventMetric.Builder().apply {
                    eventName = "edition_tsp_root_detection"
                    firstParam = params.getOrNull(0)
                    secondParam = params.getOrNull(1)
                    thirdParam = params.getOrNull(2)
                    fourthParam = params.getOrNull(3)
                }.build()
            )
            return null
        }
        // Without a context detection is skipped and false is returned, which performInitialChecks
        // treats like a clean device while deviceRooted stays unset.
        val context = EditionDialogHelper.verificationListener?.getContext() ?: return false
        // The instance is not kept; only PaymentSdkState.sdkKey is read afterwards.
        PaymentSdkClient(
            context,
            TokenRequest("EditionTSP", "-1")
        )
        // If sdkKey is null no check runs, result is null, and the function returns null from the
        // final else branch.
        val result = PaymentSdkState.sdkKey?.let { key ->
            val safetyNetApi = RetrofitHelper.createRetrofitService(
                SafetyNetApi::class.java,
                "payments_network"
            )
            SecurityHelperContract.SECURITY_HELPER.runSafetyNetCheckV2(context, safetyNetApi, SafetyNetInitData(key))
        }
        // At most one of these casts is non-null; the params built from the other one become empty
        // strings.
        val rooted = result as? RootDetectionResult.Rooted
        val failed = result as? RootDetectionResult.Failure
        val rooted_param = if (!rooted?.rooted?.toString().isNullOrBlank())
            "rooted: ${rooted?.rooted}"
        else ""

        val failed_code_param = if (!failed?.failedCode?.name.isNullOrBlank())
            "${failed?.failedCode?.name}"
        else ""

        val rooted_reason_code
                = if (!rooted?.reasonCode?.name.isNullOrBlank())
            "rooted_reason_code: ${rooted?.reasonCode?.name}"
        else ""

        // Example: a Rooted false result on the first try logs "rooted: false", "", the
        // reason-code param and "edition_tsp_retry_count_left: 0".
        val params = arrayOf(
            rooted_param,
            failed_code_param,
            rooted_reason_code,
            "edition_tsp_retry_count_left: $retryCount"
        )
        JumboLogger.log(
            CustomEventMetric.Builder().apply {
                eventName = "edition_tsp_root_detection"
                firstParam = params.getOrNull(0)
                secondParam = params.getOrNull(1)
                thirdParam = params.getOrNull(2)
                fourthParam = params.getOrNull(3)
            }.build()
        )
        return when (result) {
            is RootDetectionResult.Rooted -> {
                // Only this branch stores a verdict in the shared router state, which lets later
                // requests skip detection.
                EditionTSPNetworkRouter.deviceRooted = result.rooted
                result.rooted
            }
            is RootDetectionResult.Failure -> {
                when (result.failedCode) {
                    // Both SafetyNet failure codes retry with the next count; any other failure
                    // code ends with null without retrying.
                    RootDetectionFailedCode.SAFETY_NET_ATTESTATION_FAILED -> {
                        performRootDetection(retryCount.plus(1))
                    }
                    RootDetectionFailedCode.SAFETY_NET_CALL_FAILED -> {
                        performRootDetection(retryCount.plus(1))
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

}
