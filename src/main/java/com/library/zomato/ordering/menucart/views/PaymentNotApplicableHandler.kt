/*
 * Wraps the cart fragment's payment-not-applicable dialog as a function value, so code holding
 * only a callback can show it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

internal class PaymentNotApplicableHandler(private val fragment: BaseCartFragment) :
    (CartPaymentMethodNotApplicableDialogData) -> Unit {
    /**
     * Each invocation forwards the dialog data unchanged to the fragment.
     */
    override fun invoke(data: CartPaymentMethodNotApplicableDialogData) = fragment.showPaymentNotApplicable(data)
}
