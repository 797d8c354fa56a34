/*
 * Sends the tips and promo view's action clicks to the cart view model's action handler. Clicks
 * are dropped while the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.TipsCartPromoView.TipsCartPromoListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ViewHolderActionListener(private val fragment: BaseCartFragment) : TipsCartPromoListener {
    override fun onActionClicked(actionItemData: ActionItemData) {
        fragment.viewModel?.handleActionItem(actionItemData)
    }
}
