/*
 * Adapts one stored object into a LiveData observer, choosing by integer type how each emitted
 * value is handled.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.Observer

class ObserverAdapter(private val function: Any, private val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Types 0 to 3 all pass the value to a one-argument function; any other type treats the
        // stored object as a cart view model.
        when (type) {
            TYPE_VOUCHER -> {
                (function as Function1<Any?, Unit>).invoke(t)
            }

            TYPE_CART -> {
                (function as Function1<Any?, Unit>).invoke(t)
            }

            TYPE_AUTO_APPLY -> {
                (function as Function1<Any?, Unit>).invoke(t)
            }

            TYPE_GOLD -> {
                (function as Function1<Any?, Unit>).invoke(t)
            }

            // Recalculates the cart with all default arguments
            else -> (function as CartFragmentViewModel).cartRepo.calculateCart()
        }
    }

    companion object {
        private const val TYPE_VOUCHER = 0

        private const val TYPE_CART = 1

        private const val TYPE_AUTO_APPLY = 2

        private const val TYPE_GOLD = 3
    }
}
