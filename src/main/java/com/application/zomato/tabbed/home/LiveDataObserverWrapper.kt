/*
 * Adapts a plain callback to a LiveData Observer and passes each emitted value, null included, to
 * the callback for every type.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

class LiveDataObserverWrapper(
    private val callback: (Any?) -> Unit,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> callback(value)
            1 -> callback(value)
            else -> callback(value)
        }
    }
}
