package com.zomato.library.editiontsp.paybill

import androidx.lifecycle.Observer
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * kind 0 is the payment side of the button, 1 the whole button data, any other value the page's
 * submit footer text.
 */
class CartButtonObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> PlaceOrderObserver(fragment, 2).onChanged(value)
            1 -> {
                val t = value as GenericCartButton.CartButtonData?
                if (t != null) fragment.cartButton?.setCartButtonData(t)
            }
            else -> PollerResultObserver(fragment, 1).onChanged(value)
        }
    }
}
