/*
 * Adapts a plain function to a lifecycle Observer: each value the observed source emits, null
 * included, goes to callback through onChanged, and nothing is kept between calls.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.lifecycle.Observer

/**
 * kind is only read in onChanged and is exposed as a public property; when registered on a
 * LiveData, the callback runs on the main thread, where LiveData dispatches its observers.
 */
class CallbackObserver(val callback: (Any?) -> Unit, val kind: Int): Observer<Any?> {
    // Every kind forwards the observed value to the callback unchanged.
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
