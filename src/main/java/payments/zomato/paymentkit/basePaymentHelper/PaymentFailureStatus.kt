/*
 * Read-only view of a failed payment's status, message, failure details, hash and order ID.
 */
package payments.zomato.paymentkit.basePaymentHelper

interface PaymentFailureStatus {
    val status: String?
    val message: String?
    val paymentFailureData: CartPaymentFailureData?
    val paymentHash: String?
    val orderID: String?
}
