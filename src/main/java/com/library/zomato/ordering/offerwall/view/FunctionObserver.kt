package com.library.zomato.ordering.offerwall.view

import androidx.lifecycle.Observer

/**
 * Lets a plain function be registered wherever a LiveData Observer is expected.
 */
public class FunctionObserver<T>(
    private val callback: Function1<T, Unit>,
    private val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        // Every kind forwards the value to the callback unchanged.
        callback(value)
    }
}
