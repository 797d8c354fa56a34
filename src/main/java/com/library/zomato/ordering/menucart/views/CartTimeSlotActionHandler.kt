/*
 * Handles cart header events for time slots. Animation is allowed while the view model's
 * isItemsVisible is true, and onAnimationDone sets it to false, so the animation is allowed until
 * its first completion.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class CartTimeSlotActionHandler(val fragment: BaseCartFragment) :
    CartHeaderViewHolder.CartHeaderActionListener {
    override fun onAnimationDone() {
        fragment.getViewModel()?.isItemsVisible = false
    }

    override fun isAnimationAllowed(): Boolean {
        return (fragment.getViewModel()?.isItemsVisible) ?: false
    }

    override fun onItemAction(itemActionItem: ActionItemData?) {
        // The schedule selector opens only when actionData is an ApiCallActionData; with other
        // data under this type nothing happens. Every other action type, null included, goes to
        // handleActionItem.
        if (itemActionItem?.actionType == "open_time_slot_selector") {
            fragment.getViewModel()
                ?.let { vm -> (itemActionItem?.actionData as? ApiCallActionData)?.let { vm.showOrderScheduleSelector(it) } }
        } else {
            fragment.getViewModel()
                ?.handleActionItem(itemActionItem, null)
        }
    }

    override fun onCheckboxStateChanged(checkboxActionItem: ActionItemData?) {
        fragment.getViewModel()
            ?.handleActionItem(checkboxActionItem, null)
    }
}
