/*
 * Helpers for the payment options page: parseNetworkMap turns a JSON object of string pairs into a
 * map, and ResultData carries a chosen payment method type and an optional method string as one
 * Serializable value.
 */
package payments.zomato.paymentkit.paymentspagev5

import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.GsonHelper
import java.io.Serializable
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher

object PaymentOptionsUtils {

    @JvmStatic
    fun parseNetworkMap(networkMapString: String?): Map<String, String> {
        // A null input or a parse failure ends in an empty map, so callers never get null; for
        // example {"a":"b"} yields mapOf("a" to "b").
        try {
            if (networkMapString != null) {
                val type = object : TypeToken<Map<String, String>>() {}.type
                return GsonHelper.getGson("upi_network").fromJson(
                    networkMapString,
                    type
                )
            }
        } catch (e: Exception) {
            // A failure is reported only when PaymentSdkState holds a tracker.
            PaymentSdkState.paymentsTracker?.let { PaymentTrackingDispatcher.dispatchException(it, e, null) }
        }
        return emptyMap()
    }

    data class ResultData(
        val paymentMethodData: PaymentMethodType,
        val paymentMethod: String? = null
    ): Serializable

}
