package payments.npci

import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse

/**
 * Payment outcome. Failures arrive through the inherited onError.
 */
interface MakePaymentListener : FlowListener {
    fun onMakePaymentSuccess(credsResult: CredsResult?, response: MakePaymentResponse?)
}
