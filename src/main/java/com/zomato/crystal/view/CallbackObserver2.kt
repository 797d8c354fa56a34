package com.zomato.crystal.view

import androidx.lifecycle.Observer

class CallbackObserver2(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Passes each value unchanged, including null.
     */
    override fun onChanged(t: Any?) {
        // Every observer kind forwards the value to its callback
        callback(t)
    }
}
