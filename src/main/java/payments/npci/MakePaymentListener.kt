package payments.npci

import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse

/**
 * Payment outcome. Failures arrive through the inherited onFlowError.
 */
interface MakePaymentListener : FlowListener {
    fun onPaymentSuccess(credsResult: CredsResult?, response: MakePaymentResponse)
}
