/*
 * Starts the payment helper's checkout when invoked as a no-argument callback.
 */
package com.application.zomato.genericcart

internal class PlaceOrderCheckoutAction(private val model: GenericCartViewModel) : () -> Unit {
    override fun invoke() {
        model.paymentHelper.onCheckoutClicked()
    }
}
