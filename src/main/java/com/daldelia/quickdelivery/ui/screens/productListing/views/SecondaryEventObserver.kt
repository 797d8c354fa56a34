package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to a LiveData Observer, passing null values through as well.
 */
class SecondaryEventObserver(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {

    // Every kind forwards the emitted value to its callback unchanged
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
