/*
 * Passes sub-order header taps from the checkout cart list to the fragment's view model unchanged,
 * including the position and propagate flag; nothing happens while the view model is null.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderView
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

class SubOrderHeaderCallbacks(private val fragment: DineCheckoutCartFragment) : SubOrderHeaderView.Interaction {
    override fun onHeaderAction(
        data: ZDineMenuSubOrderHeaderData,
        itemPosition: Int,
        doPropagate: Boolean
    ) {
        fragment.viewModel?.updateSubOrderHeader(data, itemPosition, doPropagate)
    }

}
