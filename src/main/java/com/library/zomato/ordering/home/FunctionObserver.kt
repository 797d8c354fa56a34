/*
 * LiveData observer that forwards each emitted value to a handler function. Both mode branches
 * call the handler with the value unchanged.
 */
package com.library.zomato.ordering.home

class FunctionObserver<T>(private val handler: ((T)->Unit), private val mode:Int) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        when (mode) {
            0 -> {
                handler.invoke(value)
            }
            else -> {
                handler.invoke(value)
            }
        }
    }

}
