/*
 * Decides whether a device is rooted by getting a SafetyNet attestation on the device and sending
 * its jwt and nonce to a backend that judges it. runSafetyNetCheck reports through a listener and
 * a Retrofit Call. runSafetyNetCheckV2 first runs RootDetector's local check, then suspends until
 * runSafetyNetCheckV2Util resumes its continuation. Both paths retry while the backend says status
 * "failed" with retryCount below maxRetryCount, and both map isValid false to rooted, true to not
 * rooted and a missing value to a failure.
 */
package payments.zomato.commons.security

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.commons.security.safetynet.SafetyNetApi
import payments.zomato.commons.security.safetynet.SafetyNetApiRequest
import payments.zomato.commons.security.safetynet.SafetyNetApiResponse
import payments.zomato.commons.security.safetynet.SafetyNetInitData
import payments.zomato.commons.security.safetynet.SafetyNetResult
import payments.zomato.vsckit.safetynet.SafetyNetClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object SecurityHelper : SecurityHelperContract {
    /**
     * retryCount goes out with the request; the caller's value starts the chain, and each retry
     * passes on the count the backend returned. Every path ends either in one listener call or in
     * a new round, so a chain yields one result.
     */
    fun runSafetyNetCheck(
        safetyNetApiService: SafetyNetApi,
        retryCount: Int,
        listener: (RootDetectionResult) -> Unit,
        context: Context,
        safetyNetInitData: SafetyNetInitData
    ) {
        // A fresh client and a fresh attestation are made for every round, retries included.
        val safetyNetClient = SafetyNetClient(context, safetyNetInitData)
        safetyNetClient.requestAttestation { result ->
            when (result) {
                is SafetyNetResult.Success -> {
                    safetyNetApiService.attest(
                        SafetyNetApiRequest(result.jwt, "", result.nonce, retryCount)
                    ).enqueue(object : Callback<SafetyNetApiResponse> {
                        override fun onFailure(
                            call: Call<SafetyNetApiResponse>,
                            t: Throwable
                        ) {
                            listener(
                                RootDetectionResult.Failure(
                                    RootDetectionFailedCode.SAFETY_NET_CALL_FAILED
                                )
                            )
                        }

                        override fun onResponse(
                            call: Call<SafetyNetApiResponse>,
                            response: Response<SafetyNetApiResponse>
                        ) {
                            // body() is null for a non-2xx or empty response, and then every test
                            // below fails, so such answers end in SAFETY_NET_INVALID_RESPONSE.
                            val body = response.body()
                            // A missing maxRetryCount counts as 2, so retryCount 1 retries while 2
                            // goes on to the isValid checks; a missing retryCount never retries.
                            if (body?.status == "failed"
                                && body.retryCount != null
                                && body.retryCount < (body.maxRetryCount ?: 2)
                            ) {
                                runSafetyNetCheck(
                                    safetyNetApiService,
                                    body.retryCount,
                                    listener,
                                    context,
                                    safetyNetInitData
                                )
                            } else if (body?.isValid == false) {
                                // isValid false from the backend means rooted; the reason code
                                // names the backend check either way.
                                listener(
                                    RootDetectionResult.Rooted(
                                        true,
                                        RootDetectionRootedReasonCode.SAFETY_NET_API_SUCCESS
                                    )
                                )
                            } else if (body?.isValid == true) {
                                listener(
                                    RootDetectionResult.Rooted(
                                        false,
                                        RootDetectionRootedReasonCode.SAFETY_NET_API_SUCCESS
                                    )
                                )
                            } else {
                                listener(
                                    RootDetectionResult.Failure(
                                        RootDetectionFailedCode.SAFETY_NET_INVALID_RESPONSE
                                    )
                                )
                            }
                        }
                    })
                }
                is SafetyNetResult.Failure -> {
                    // No backend call is made when the on-device attestation fails.
                    listener(
                        RootDetectionResult.Failure(
                            RootDetectionFailedCode.SAFETY_NET_ATTESTATION_FAILED
                        )
                    )
                }
            }
        }
    }

    /**
     * A rooted local result is returned at once with no network call. Otherwise the answer comes
     * from the backend, and every retry reuses the single attestation made here.
     */
    suspend fun runSafetyNetCheckV2(
        context: Context,
        safetyNetApiService: SafetyNetApi,
        safetyNetInitData: SafetyNetInitData
    ): RootDetectionResult {
        val isDeviceRootedResult = RootDetector.isDeviceRooted(
            context = context,
            null
        )
        if (isDeviceRootedResult.rooted) return isDeviceRootedResult

        // The coroutine stays suspended until one branch below calls resume; each path resumes it
        // only once, because a second resume would throw.
        return suspendCoroutine {
            val safetyNetClient = SafetyNetClient(context, safetyNetInitData)
            safetyNetClient.requestAttestation { result ->
                when (result) {
                    is SafetyNetResult.Success -> {
                        // The attestation callback is a plain lambda, so a coroutine is started on
                        // the IO dispatcher to make the suspending network call.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                runSafetyNetCheckV2Util(
                                    safetyNetApiService,
                                    retryCount = 0,
                                    result,
                                    it,
                                )
                            } catch (e: Exception) {
                                // Any exception from the call or from its retries, such as a
                                // network error, resumes with SAFETY_NET_CALL_FAILED.
                                it.resume(RootDetectionResult.Failure(
                                    RootDetectionFailedCode.SAFETY_NET_CALL_FAILED
                                ))
                            }
                        }
                    }
                    is SafetyNetResult.Failure -> {
                        it.resume(RootDetectionResult.Failure(
                            RootDetectionFailedCode.SAFETY_NET_ATTESTATION_FAILED
                        ))
                    }
                }
            }
        }
    }

    /**
     * Sends the attestation and resumes cont with the outcome instead of returning it, recursing
     * on a retry. Unlike runSafetyNetCheck, a non-2xx status here gives SAFETY_NET_CALL_FAILED
     * rather than an invalid-response failure.
     */
    suspend fun runSafetyNetCheckV2Util(
        safetyNetApiService: SafetyNetApi,
        retryCount: Int,
        result: SafetyNetResult.Success,
        cont: Continuation<RootDetectionResult>,
    ) {
        val response = safetyNetApiService.attestSuspend(
            SafetyNetApiRequest(result.jwt, "", result.nonce, retryCount)
        )
        if (!response.raw().isSuccessful) {
            cont.resume(
                RootDetectionResult.Failure(
                    RootDetectionFailedCode.SAFETY_NET_CALL_FAILED
                )
            )
            return
        }

        val body = response.body()
        // A 2xx answer with no body counts as invalid, not as a failed call.
        if (body == null) {
            cont.resume(
                RootDetectionResult.Failure(
                    RootDetectionFailedCode.SAFETY_NET_INVALID_RESPONSE
                )
            )
        } else {
            // With maxRetryCount 3, retryCount 0, 1 and 2 retry, and 3 goes on to the verdict.
            if (body.status == "failed"
                && body.retryCount != null
                && body.retryCount < (body.maxRetryCount ?: 2)) {
                // Reuses the same jwt and nonce and passes the server's retryCount on rather than
                // requesting a new attestation.
                runSafetyNetCheckV2Util(
                    safetyNetApiService,
                    body.retryCount,
                    result,
                    cont,
                )
            } else {
                // Reached when the status is not "failed" or the retry limit is used up; a null
                // isValid gives SAFETY_NET_INVALID_RESPONSE.
                if (body.isValid == false) {
                    cont.resume(
                        RootDetectionResult.Rooted(
                            true,
                            RootDetectionRootedReasonCode.SAFETY_NET_API_SUCCESS
                        )
                    )
                } else if (body.isValid == true) {
                    cont.resume(
                        RootDetectionResult.Rooted(
                            false,
                            RootDetectionRootedReasonCode.SAFETY_NET_API_SUCCESS
                        )
                    )
                } else {
                    cont.resume(
                        RootDetectionResult.Failure(
                            RootDetectionFailedCode.SAFETY_NET_INVALID_RESPONSE
                        )
                    )
                }
            }
        }
    }
}
