package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.repo.UpdateCartData

/**
 * Observer of the cart view model's data; [kind] selects what [fragment] does with it. Only kind 2
 * is built: kind 2 expects UpdateCartData and applies it to the cart's views through
 * UpdateCartHandler. A null value is skipped; other kinds do nothing.
 */
class CartDataObserver(private val fragment: BaseCartFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> (value as UpdateCartData?)?.let { UpdateCartHandler(fragment).invoke(it) }
        }
    }
}
