/*
 * Adapts a lambda into a LiveData Observer, forwarding each changed value to it.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
