package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.x

/**
 * Passes the checkout flag straight through, with no Event wrapper.
 */
private class MenuCheckoutForwarder(private val liveData: x<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(checkout: Boolean) {
        liveData.value = checkout
    }
}
