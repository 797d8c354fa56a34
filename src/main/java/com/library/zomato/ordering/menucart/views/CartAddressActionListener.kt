/*
 * Hands an address action to the view model's handleActionItem and then records a back-button tap
 * with true, in that order; both calls are skipped without a view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.ActionItemListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartAddressActionListener(val fragment: BaseCartFragment) : ActionItemListener {
    override fun onAction(actionItem: ActionItemData?) {
        fragment.getViewModel()?.handleActionItem(actionItem, null)
        fragment.getViewModel()?.trackBackButtonTapped(true)
    }
}
