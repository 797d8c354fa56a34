/*
 * Handles cart header events with animation turned off: isAnimationAllowed always returns false
 * and onAnimationDone does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartCheckboxActionHandler(val fragment: BaseCartFragment) :
    CartHeaderViewHolder.CartHeaderActionListener {
    override fun onAnimationDone() {
    }

    override fun isAnimationAllowed(): Boolean {
        return false
    }

    /**
     * Every item action starts the change-location flow, whatever action item arrives; only
     * checkbox changes reach handleActionItem.
     */
    override fun onItemAction(itemActionItem: ActionItemData?) {
        fragment.getViewModel()?.onChangeLocationClicked()
    }

    override fun onCheckboxStateChanged(checkboxActionItem: ActionItemData?) {
        (fragment.getViewModel())?.handleActionItem(
            checkboxActionItem,
            null
        )
    }
}
