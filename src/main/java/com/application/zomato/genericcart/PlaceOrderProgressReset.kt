/*
 * Clears the view model's accumulated cart fetch parameters when invoked as a callback.
 */
package com.application.zomato.genericcart

internal class PlaceOrderProgressReset(private val model: GenericCartViewModel) : () -> Unit {
    override fun invoke() {
        model.requestParams.clear()
    }
}
