/*
 * Adapts a plain Kotlin function into an androidx.lifecycle Observer so it can be registered on an
 * observable such as LiveData, and each emission reaches the stored callback through onChanged.
 */
package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

// Every dispatch index forwards the observed value to the callback unchanged.
class CartCallbackDispatcher<T>(val callback: (T) -> Unit, val dispatchIndex: Int) : Observer<T> {
    /**
     * Calls the callback once per emission, on whatever thread the observable notifies on; there
     * is no try block, so an exception from the callback propagates to the notifier.
     */
    override fun onChanged(data: T) {
        // No index is rejected: -3 or 40 match no numbered branch and fall to else, so any Int is
        // accepted at construction.
        when (dispatchIndex) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            3 -> callback(data)
            4 -> callback(data)
            5 -> callback(data)
            6 -> callback(data)
            7 -> callback(data)
            8 -> callback(data)
            9 -> callback(data)
            10 -> callback(data)
            11 -> callback(data)
            12 -> callback(data)
            13 -> callback(data)
            14 -> callback(data)
            15 -> callback(data)
            16 -> callback(data)
            17 -> callback(data)
            18 -> callback(data)
            19 -> callback(data)
            20 -> callback(data)
            21 -> callback(data)
            22 -> callback(data)
            23 -> callback(data)
            24 -> callback(data)
            25 -> callback(data)
            26 -> callback(data)
            27 -> callback(data)
            28 -> callback(data)
            else -> callback(data)
        }
    }
}
