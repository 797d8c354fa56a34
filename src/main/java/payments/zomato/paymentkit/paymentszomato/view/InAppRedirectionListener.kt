/*
 * Connects native UPI callbacks to PaymentsActivity: success messages go to handleFlowResponse
 * with a fixed tag, and failure messages go out as an Intent "message" extra.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent

import payments.zomato.upibind.flows.inapp.NativeUpiCallback

class InAppRedirectionListener(val activity: PaymentsActivity) : NativeUpiCallback {
    override fun onSuccess(message: String) {
        activity.handleFlowResponse(message, "SDKRedirectionFromUPIAppSuccess")
    }

    override fun onFailure(message: String) {
        val intent = Intent()
        intent.putExtra("message", message)
        activity.finishWithRetryOrFailure(intent)
    }
}
