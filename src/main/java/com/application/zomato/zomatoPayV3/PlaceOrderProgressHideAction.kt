/*
 * Ends the placing-order state and empties cartParams, so later loadCart calls stop merging them.
 */
package com.application.zomato.zomatoPayV3

internal class PlaceOrderProgressHideAction(
    private val impl: ZomatoPayV3CartViewModelImpl
) : Function0<Unit> {

    override fun invoke() {
        impl.placingOrder = false
        impl.cartParams.clear()
    }
}
