/*
 * Marker interface for payment gateways, which declares no members.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

interface PaymentGateway
