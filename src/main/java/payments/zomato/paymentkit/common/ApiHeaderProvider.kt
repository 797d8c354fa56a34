package payments.zomato.paymentkit.common

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.utils.GpayStateJson

/**
 * Headers that tell the payments server which UPI apps this device can pay with (with their
 * versions) and the Google Pay SDK state.
 */
object ApiHeaderProvider {

    @JvmStatic
    fun getHeaders(context: Context): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["X-PAYMENTS-APPS"] = PaymentUtils.getUpiAppsList(context)
        headers["X-PAYMENTS-UPI-SDK-APPS"] = GpayStateJson.buildStateJson(PaymentSdkState.enabled)
        return headers
    }
}
