/*
 * Read-only view of a payment's status, message, failure details, delay, retry count, success
 * action and order ID, each of which may be null.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface PaymentSuccessData2 {
    val status: String?
    val message: String?
    val paymentFailureData: CartPaymentFailureData?
    val delay: Int?
    val retryCount: Int?
    val successAction: ActionItemData?
    val orderID: String?
}
