package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer

/**
 * Observer of the host's cart events; [kind] selects what [fragment] does with them. Only kind 2
 * is built: the host refreshed the cart, so the cart redraws its views. Other kinds do nothing.
 */
class CartEventObserver(private val fragment: BaseCartFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> fragment.updateCartViews()
        }
    }
}
