/*
 * Forwards taps on the checkout pay-option header to the view model; taps that carry no action are
 * ignored, and nothing happens while the view model is null.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderView
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PayOptHeaderCallbacks(private val fragment: DineCheckoutCartFragment) : ZDineCheckoutPayOptHeaderView.ZDineCheckoutPayOptHeaderInteraction {
    override fun onUserItemAction(
        actionData: ActionItemData?,
        userItem: ZDineUserItem?,
        payOptHeaderData: ZDineCheckoutPayOptHeaderData?
    ) {
        if (actionData == null) return
        // The tapped user item is not passed on; the view model receives the action and the header
        // data.
        fragment.viewModel?.onPayOptHeaderClicked(actionData,payOptHeaderData)
    }

    override fun onHeaderAction(
        actionData: ActionItemData?,
        payOptHeaderData: ZDineCheckoutPayOptHeaderData?
    ) {
        if (actionData == null) return
        // For header taps only the action is passed on, not the header data.
        fragment.viewModel?.onPrimaryAction(actionData)
    }


}
