/*
 * LiveData observer that hands each emitted value, null included, straight to the wrapped
 * function.
 */
package com.library.zomato.ordering.referralScratchCard.view

import androidx.lifecycle.Observer

class FunctionObserver constructor(
    val function: ((t: Any?) -> Unit)) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        function?.invoke(it)
    }
}
