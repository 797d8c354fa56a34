/*
 * Shows a payment failure from a pair, passing its Boolean flag and its CartPaymentFailureData in
 * that order to showPaymentFailure.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

class PaymentFailureObserver(private val fragment: BaseCartFragment) : (Pair<Boolean, CartPaymentFailureData>) -> Unit {
    override fun invoke(pair: Pair<Boolean, CartPaymentFailureData>) {
        fragment.showPaymentFailure(pair.first, pair.second)
    }
}
