/*
 * Makes one payment verification call and acts on its status. A failed status always runs the
 * returned action; other statuses run it only for flows that are not INTENT. A pending status
 * schedules another verification after 5000 ms while viewModel.retryCount is not zero. Any other
 * status either hands the intent a bundle built from JSON or, for other flows, opens the deeplink
 * and clears paymentInProgress.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zomato.crystal.data.ResourceHelper
import org.json.JSONObject
import payments.npci.data.request.VerifyPaymentRequest
import payments.zomato.upibind.utils.ExceptionTracker
import kotlin.Pair

class VerifyPaymentProcessor(
    private val viewModel: ManageViewModelImpl,
    private val trackId: String,
    private val retryCount: Int,
    private val flowType: String?
) {
    suspend fun process() {
        // The request sends this processor's retryCount. The rescheduling check below reads
        // viewModel.retryCount, which is a separate value.
        val request = VerifyPaymentRequest(viewModel.deviceId, trackId, retryCount, flowType)
        val response = viewModel.fetcher.service.verifyPayment(request)
        if (response.status == "failed") {
            viewModel.actionItem(response.responseAction)
        } else if (flowType?.equals("INTENT", true) != true) {
            viewModel.actionItem(response.responseAction)
        }

        ResourceHelper.logger?.trackingProvider
            ?.let { it.trackEvent(response, "success") }
        // The match against pendingStatus ignores case. The flow type for the next check comes
        // from this response, not from the constructor.
        if (response.status.equals(viewModel.pendingStatus, true)) {
            val responseFlowType = response.flowType
            // Still pending: check again after a delay while retries remain
            if (viewModel.retryCount != 0) {
                // The next check runs 5000 ms later on the main thread; verifyPayment counts
                // viewModel.retryCount down. At zero nothing more is scheduled. It passes on the flow
                // type from the response.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.verifyPayment(
                        trackId,
                        responseFlowType
                    )
                }, 5000L)
            }
        } else {
            // An INTENT flow never clears paymentInProgress here. With no responseData it posts
            // null. If parsing fails, the error is reported and no event is posted.
            if (flowType?.equals("INTENT", true) == true) {
                response.responseData?.let {
                    try {
                        val json = JSONObject(it)
                        val bundle = Bundle()
                        // getString turns each value into a string, so a numeric value such as 5
                        // reaches the bundle as "5".
                        for (key in json.keys()) {
                            bundle.putString(key, json.getString(key))
                        }
                        viewModel.actionWithBundleEvent.postValue(Pair(response.intentAction, bundle))
                    } catch (e: Exception) {
                        ExceptionTracker.reportException(e, null)
                    }
                } ?: viewModel.actionWithBundleEvent.postValue(null)
            } else {
                response.postActionDeeplink?.let {
                    viewModel.handleDeeplink(it)
                }
                // Only this branch clears the flag. Pending and INTENT results leave it as it was.
                viewModel.paymentInProgress.postValue(false)
            }
        }
    }
}
