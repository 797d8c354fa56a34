/*
 * Handles cart header events, with animation gated by isItemsVisible, which onAnimationDone sets
 * to false. Item actions branch on actionType: the time slot type opens the schedule selector, a
 * null type starts the change-location flow, and any other type goes to handleActionItem.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class CartTimeSlotCheckboxListener(val fragment: BaseCartFragment) :
    CartHeaderViewHolder.CartHeaderActionListener {
    override fun onAnimationDone() {
        fragment.getViewModel()?.isItemsVisible = false
    }

    override fun isAnimationAllowed(): Boolean {
        return (fragment.getViewModel()?.isItemsVisible) ?: false
    }

    override fun onItemAction(itemActionItem: ActionItemData?) {
        when (itemActionItem?.actionType) {
            "open_time_slot_selector" -> {
                fragment.getViewModel()
                    ?.let { vm -> (itemActionItem?.actionData as? ApiCallActionData)?.let { vm.showOrderScheduleSelector(it) } }
            }
            // Matches both a null action item and an item whose actionType is null.
            null -> {
                fragment.getViewModel()?.onChangeLocationClicked()
            }
            else -> {
                fragment.getViewModel()
                    ?.handleActionItem(itemActionItem, null)
            }
        }
    }

    override fun onCheckboxStateChanged(checkboxActionItem: ActionItemData?) {
        fragment.getViewModel()
            ?.handleActionItem(checkboxActionItem, null)
    }
}
