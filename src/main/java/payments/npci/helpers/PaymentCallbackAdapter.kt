/*
 * Turns PIN-credential callbacks into calls on a payment listener, carrying the stored payment
 * response to the success path.
 */
package payments.npci.helpers

import payments.npci.MakePaymentListener
import payments.npci.SetUpiPinListener
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse

internal class PaymentCallbackAdapter(
    val paymentCallback: MakePaymentListener,
    val paymentResponse: MakePaymentResponse
) : SetUpiPinListener {

    override fun onCredsError(errorCode: String?, errorMessage: String?) {
        // USER_ABORTED becomes an empty string and any other code becomes null; the message is
        // dropped.
        paymentCallback.onError(if (errorCode == "USER_ABORTED") "" else null)
    }

    override fun onCredsResult(result1: CredsResult?, result2: CredsResult?, result3: CredsResult?, result4: CredsResult?) {
        paymentCallback.onMakePaymentSuccess(result2, paymentResponse)
    }

}
