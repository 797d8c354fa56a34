package payments.zomato.upibind.flows.manage.viewmodel

import android.os.Handler
import android.os.Looper
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.response.CredsResult

/**
 * Sends the complete-payment request, then schedules a pending-status check after five seconds.
 * */
internal suspend fun ManageViewModelImpl.runCompletePayment(trackId: String?, credsResult : CredsResult, flowType : String?) {
    val request = CompletePaymentRequest(deviceId, trackId, credsResult, flowType)
    val response = fetcher.service.completePayment(request)
    retryCount = 5
    val item = response.track_id
    // retryCount is set to 5 just above, so this branch always runs.
    if (retryCount != 0) {
        // The main looper runs the check on the main thread 5000 ms later, not on IO.
        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            verifyPayment(item, flowType)
        }
        mainHandler.postDelayed(myRunnable, 5000)
    }
}
