/*
 * Adapts a lambda into a LiveData Observer, forwarding each changed value unchanged.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
