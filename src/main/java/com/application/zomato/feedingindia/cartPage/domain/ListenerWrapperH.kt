/*
 * Adapts a plain function into an androidx.lifecycle Observer, so a LiveData source can hand its
 * values to ordinary code. Each onChanged call passes the new value to the stored callback, and
 * nothing is kept between calls.
 */
package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.Observer

/**
 * Both properties are fixed at construction and never reassigned here. The callback accepts T?, so
 * a non-null T passes to it without conversion.
 */
class ListenerWrapperH<T>(
    val callback: (T?) -> Unit,
    val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every kind forwards the value to the callback unchanged.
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
            // Any kind past this list, such as 29, -1 or 99, falls to the else branch below and
            // makes the same call.
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
