/*
 * Forwards each LiveData emission unchanged to the wrapped function; every one of the five kind
 * branches makes the same call.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.lifecycle.Observer

class SwitchedFunctionObserver(private val function: Function1<Any?, Unit>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = when (kind) {
        0 -> function.invoke(value)
        1 -> function.invoke(value)
        2 -> function.invoke(value)
        3 -> function.invoke(value)
        else -> function.invoke(value)
    }
}
