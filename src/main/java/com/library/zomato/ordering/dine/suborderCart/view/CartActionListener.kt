/*
 * Maps the two buttons of a cart item view holder to the fragment's view model: the primary one
 * calls its back handling and the secondary one calls retry.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2

class CartActionListener(
    private val fragment: DineSuborderCartFragment,
) : CartItemViewHolder2.CartItemListener {
    override fun onPrimaryAction() {
        fragment.viewModel?.onBackPressed()
    }

    override fun onSecondaryAction() {
        fragment.viewModel?.onRetry()
    }
}
