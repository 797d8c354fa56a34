package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer; null emissions reach the callback too.
 */
class ProductListingEventObserver(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {

    // Every kind forwards the emitted value to its callback unchanged
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
