package com.zomato.library.editiontsp.dashboard.views

import androidx.lifecycle.Observer

/**
 * The type argument does not affect behaviour; every value is forwarded.
 */
class EditionDashboardFunctionObserver(private val function: (Any?) -> Unit, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Every observer type forwards the emitted value to the wrapped function.
        function(value)
    }
}
