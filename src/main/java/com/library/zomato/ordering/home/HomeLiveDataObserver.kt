/*
 * Passes each emitted value, null included, unchanged to the supplied callback, whatever kind it
 * was built with.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer

class HomeLiveDataObserver(val callback: (Any?) -> Unit, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                callback(value)
            }
            else -> {
                callback(value)
            }
        }
    }
}
