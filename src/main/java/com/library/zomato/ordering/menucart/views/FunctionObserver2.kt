/*
 * Adapts a lambda into a LiveData Observer, forwarding each emitted value to it unchanged.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

class FunctionObserver2(val function: (Any?) -> Unit, val type: Int)  : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
