/*
 * Passes every emitted value, null included, to the wrapped function; all kind branches make the
 * same call, so kind changes nothing.
 */
package com.application.zomato.genericcart

import androidx.lifecycle.Observer

class GenericCartLambdaObserver(
    private val function: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            else -> function(value)
        }
    }
}
