package com.library.zomato.ordering.postordercart.view

import androidx.lifecycle.Observer

/** Observer that forwards each emitted value to [callback]. */
internal class LambdaObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {
    /**
     * Null values are forwarded as they are, so the callback must handle null.
     */
    override fun onChanged(value: T) = callback(value)
}
