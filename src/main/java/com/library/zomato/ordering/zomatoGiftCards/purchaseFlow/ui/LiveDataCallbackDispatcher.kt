/*
 * Observer that passes each LiveData value unchanged to a stored callback. The type selects a
 * branch of the when, but every branch, including else, makes the same call, so any type value,
 * even outside 0 to 28, behaves identically.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.lifecycle.Observer

/**
 * The callback receives the value as Any?, so it must cast it to whatever the observed LiveData
 * actually emits.
 */
class LiveDataCallbackDispatcher(private val callback: (Any?) -> Unit, private val type: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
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
