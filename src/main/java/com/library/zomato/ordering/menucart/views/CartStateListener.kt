/*
 * Passes a cart button's state string to the view model's promo handler, using an empty string
 * when the state is null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartButtonViewHolder.CartButtonClickListener

class CartStateListener(private val fragment: BaseCartFragment) : CartButtonClickListener {
    override fun onButtonClicked(state: String?) {
        fragment.viewModel?.onPromoClicked(state.orEmpty())
    }
}
