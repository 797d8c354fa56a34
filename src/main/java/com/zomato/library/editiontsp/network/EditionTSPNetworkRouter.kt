/*
 * Holds process-wide root-detection state and runs the detection that fills it. checkRootedDevice
 * runs the payments kit's SafetyNet check, logs the outcome, stores whether the device is rooted,
 * and calls retryAPI with the remaining retry budget. EditionTSPCallback reads
 * rootDetectionEnabled and deviceRooted to choose the error text for cancelled calls. Detection
 * starts only when a verification listener with a non-null context exists; otherwise nothing is
 * logged and retryAPI is not called.
 */
package com.zomato.library.editiontsp.network

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import payments.zomato.commons.security.RootDetectionFailedCode
import payments.zomato.commons.security.RootDetectionResult
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

object EditionTSPNetworkRouter {
    /**
     * @param retryCount: indicates how many times to retry root detection call
     **/
    fun checkRootedDevice(retryCount: Int, retryAPI: ((Int) -> Unit)) {
        // Once the budget is spent, this logs the last recorded failure code (empty if there is
        // none) and returns without calling retryAPI.
        if (retryCount <= 0) {
            // No result is stored: the device stays unknown, so requests keep being held back
            // until a detection answers, as after the interceptor's own retries.
            val eventValues = arrayOf("root_detection_retry_failed", rootDetectionFailedCode?.name ?: "")
            val builder = CustomEventMetric.Builder()
            builder.eventName = "edition_tsp_root_detection"
            builder.firstValue = eventValues.getOrNull(0)
            builder.secondValue = eventValues.getOrNull(1)
            builder.thirdValue = eventValues.getOrNull(2)
            builder.fourthValue = eventValues.getOrNull(3)
            JumboLogger.logEvent(builder.build())
            return
        }
        EditionDialogHelper.verificationListener?.let { verificationListener ->
            verificationListener.getContext()?.let { context ->
                val tokenRequest = TokenRequest("EditionTSP", "-1")
                PaymentSdkClient(EditionDialogHelper.verificationListener?.getContext()!!, tokenRequest)
                PaymentsFunctions.runSafetyNetCheck(context) {
                    val rootedResult = it as? RootDetectionResult.Rooted
                    val safetyNetFailure = it as? RootDetectionResult.Failure

                    val rootedReason = rootedResult?.rooted?.toString()
                    val rootedReasonCode = rootedResult?.reasonCode?.name
                    val safetyNetFailureCode = safetyNetFailure?.failedCode?.name

                    // The four slots are the rooted flag, the SafetyNet failure code, the reason
                    // code and the remaining retries; blank values become empty strings so each
                    // slot keeps its position.
                    val eventValues = arrayOf(
                        if (!rootedReason.isNullOrBlank()) "rooted: $rootedReason" else "",
                        if (!safetyNetFailureCode.isNullOrBlank()) safetyNetFailureCode else "",
                        if (!rootedReasonCode.isNullOrBlank()) "rooted_reason_code: $rootedReasonCode" else "",
                        "edition_tsp_retry_count_left: $retryCount"
                    )
                    val builder = CustomEventMetric.builder()
                    builder.eventName = "edition_tsp_root_detection"
                    builder.firstValue = eventValues.getOrNull(0)
                    builder.secondValue = eventValues.getOrNull(1)
                    builder.thirdValue = eventValues.getOrNull(2)
                    builder.fourthValue = eventValues.getOrNull(3)
                    JumboLogger.logEvent(builder.build())

                    // A Rooted result is stored whatever its flag, and retryAPI gets the same
                    // count, so 3 stays 3.
                    if (rootedResult != null) {
                        // Root check completed: store the result and proceed with the API call
                        deviceRooted = rootedResult.rooted
                        retryAPI(retryCount)
                    } else {
                        // Root check failed: retry with one attempt less on safety net errors
                        if (safetyNetFailure != null) {
                            // Recorded for every failure code, so the budget-exhausted log above
                            // can report the latest one.
                            rootDetectionFailedCode = safetyNetFailure.failedCode
                            // Only these three codes retry, so a count of 2 calls retryAPI(1);
                            // other codes, and results that are neither Rooted nor Failure, stop
                            // here with no callback.
                            when (safetyNetFailure.failedCode) {
                                RootDetectionFailedCode.SAFETY_NET_ATTESTATION_FAILED,
                                RootDetectionFailedCode.SAFETY_NET_CALL_FAILED,
                                RootDetectionFailedCode.SAFETY_NET_INVALID_RESPONSE -> {
                                    retryAPI(retryCount - 1)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Read by EditionTSPCallback; while it is false, cancelled calls show no message.
     */
    var rootDetectionEnabled: Boolean = false
    /**
     * Null until a Rooted result arrives; a SafetyNet failure never changes it.
     */
    var deviceRooted: Boolean? = null
    /**
     * Keeps the latest SafetyNet failure code; a later Rooted result does not clear it.
     */
    var rootDetectionFailedCode: RootDetectionFailedCode? = null
}
