package com.zomato.crystal.view

import androidx.lifecycle.Observer

// Forwards every emitted value to the wrapped callback; kind only tells the call sites apart.
class FunctionObserver(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // All branches are identical, so an out-of-range kind still reaches the callback.
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            else -> callback(value)
        }
    }
}
