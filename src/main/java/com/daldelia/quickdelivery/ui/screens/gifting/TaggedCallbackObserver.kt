/*
 * Adapts a lambda to a LiveData Observer that also carries an integer tag, passing each emitted
 * value to the callback.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.Observer

class TaggedCallbackObserver(
    private val callback: (Any?) -> Unit,
    private val tag: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every tag forwards the value unchanged.
        when (tag) {
            in 0..28 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
