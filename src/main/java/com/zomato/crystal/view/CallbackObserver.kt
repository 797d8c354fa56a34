/*
 * Adapts a plain function into a LiveData Observer: each value passed to onChanged is handed to
 * the callback unchanged, and null is passed on as null.
 */
package com.zomato.crystal.view

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(res: Any?) {
        // Every branch, including else, makes the same call, so any kind value forwards the value
        // the same way, including negative values or values above 28.
        when (kind) {
            0 -> callback.invoke(res)
            1 -> callback.invoke(res)
            2 -> callback.invoke(res)
            3 -> callback.invoke(res)
            4 -> callback.invoke(res)
            5 -> callback.invoke(res)
            6 -> callback.invoke(res)
            7 -> callback.invoke(res)
            8 -> callback.invoke(res)
            9 -> callback.invoke(res)
            10 -> callback.invoke(res)
            11 -> callback.invoke(res)
            12 -> callback.invoke(res)
            13 -> callback.invoke(res)
            14 -> callback.invoke(res)
            15 -> callback.invoke(res)
            16 -> callback.invoke(res)
            17 -> callback.invoke(res)
            18 -> callback.invoke(res)
            19 -> callback.invoke(res)
            20 -> callback.invoke(res)
            21 -> callback.invoke(res)
            22 -> callback.invoke(res)
            23 -> callback.invoke(res)
            24 -> callback.invoke(res)
            25 -> callback.invoke(res)
            26 -> callback.invoke(res)
            27 -> callback.invoke(res)
            28 -> callback.invoke(res)
            else -> callback.invoke(res)
        }
    }
}
