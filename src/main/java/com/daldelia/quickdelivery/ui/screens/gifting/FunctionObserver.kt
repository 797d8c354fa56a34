/*
 * Adapts a lambda to a LiveData Observer, passing each emitted value straight to it.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.Observer

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
