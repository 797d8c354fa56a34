/*
 * Forwards a cart item's action click to the view model together with that item's success action.
 * The click is dropped when the view model is null.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartItemActionForwarder(private val cartFragment: ZomatoPayV2CartFragment) : ZomatoPayV2CartItemView.Interaction {
    override fun onAction(actionData: ActionItemData, itemData: ZomatoPayV2CartItemData) {
        cartFragment.viewModel?.let {
            it.handleClickAction(actionData, itemData.successAction)
        }
    }
}
