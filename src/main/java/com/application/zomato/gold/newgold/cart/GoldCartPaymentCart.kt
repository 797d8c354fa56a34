/*
 * Payment cart for the gold flow that adds no behaviour of its own: it passes the cart bundle
 * provider and payment gateway straight to ForwardingPaymentCart.
 */
package com.application.zomato.gold.newgold.cart

import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.CartBundleProvider
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.ForwardingPaymentCart
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentGateway

class GoldCartPaymentCart(
    delegateCart: CartBundleProvider,
    delegatePayments: PaymentGateway
) : ForwardingPaymentCart(delegateCart, delegatePayments)
