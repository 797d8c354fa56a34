/*
 * Forwards each LiveData emission unchanged to the wrapped function; both kind branches do the
 * same call.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = when (kind) {
        0 -> function.invoke(value)
        else -> function.invoke(value)
    }
}
