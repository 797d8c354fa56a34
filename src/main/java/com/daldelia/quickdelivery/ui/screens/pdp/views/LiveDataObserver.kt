/*
 * Adapts a lambda into a LiveData Observer that forwards each emitted value to it.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.lifecycle.Observer

class LiveDataObserver<T : Any?>(private val function : (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
