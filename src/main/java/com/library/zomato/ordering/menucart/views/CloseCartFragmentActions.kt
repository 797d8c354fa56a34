package com.library.zomato.ordering.menucart.views

/**
 * What the cart fragment asks of the activity that hosts it when it closes or leaves.
 */
interface CloseCartFragmentActions {
    /** The cart is left (e.g. through a deep link); the host closes itself. */
    fun onRefresh()

    /** Consumes a back press while a screen over the cart is open; true when it did. */
    fun hasPendingRefresh(): Boolean
}
