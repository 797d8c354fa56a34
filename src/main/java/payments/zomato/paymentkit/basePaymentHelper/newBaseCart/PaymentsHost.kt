/*
 * A payment gateway implementation that holds no state and adds no members.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

class PaymentsHost(
): PaymentGateway {
    companion object {}
}
