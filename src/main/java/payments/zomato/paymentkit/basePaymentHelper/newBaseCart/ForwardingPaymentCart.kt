/*
 * Combines a cart bundle provider and a payment gateway by forwarding their interface calls to the
 * two given objects.
 */
package payments.zomato.paymentkit.basePaymentHelper.newBaseCart

open class ForwardingPaymentCart(
  delegateCart: CartBundleProvider,
  delegatePayments: PaymentGateway,
): CartBundleProvider by delegateCart, PaymentGateway by delegatePayments
