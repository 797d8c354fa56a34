/*
 * Wraps a plain Kotlin function as a lifecycle Observer, so each value the observed LiveData
 * emits, null included, is handed directly to the stored callback.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/**
 * type only chooses a branch in onChanged, and every listed value and the else branch call the
 * callback with the same value, so negative numbers and numbers above 28 are accepted.
 */
class CallbackObserver<T>(val callback: (data:T?)->Unit, val type: Int): Observer<T?>{
    override fun onChanged(t: T?) {
        // Every observer type forwards the value to the callback unchanged.
        when(type){
            0 -> callback(t)
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            5 -> callback(t)
            6 -> callback(t)
            7 -> callback(t)
            8 -> callback(t)
            9 -> callback(t)
            10 -> callback(t)
            11 -> callback(t)
            12 -> callback(t)
            13 -> callback(t)
            14 -> callback(t)
            15 -> callback(t)
            16 -> callback(t)
            17 -> callback(t)
            18 -> callback(t)
            19 -> callback(t)
            20 -> callback(t)
            21 -> callback(t)
            22 -> callback(t)
            23 -> callback(t)
            24 -> callback(t)
            25 -> callback(t)
            26 -> callback(t)
            27 -> callback(t)
            28 -> callback(t)
            else -> callback(t)
        }
    }

}
