/*
 * Wraps a lambda as an androidx Observer, so each value the observed data emits is handed to
 * callback unchanged; callback's parameter is nullable T, so it also accepts null.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import androidx.lifecycle.Observer

class LambdaObserver<T>(private val callback: (T?) -> Unit, private val caseIndex: Int) : Observer<T> {

    /**
     * Every branch, else included, makes the same call, so any caseIndex (negative, 0 to 28, or
     * larger) gives the same result: callback receives the emitted value once per change.
     */
    override fun onChanged(value: T) =
        when (caseIndex) {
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
