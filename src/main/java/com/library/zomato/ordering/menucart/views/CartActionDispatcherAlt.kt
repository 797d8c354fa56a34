/*
 * Handles cart location row events by forwarding only the primary action click to the fragment's
 * view model; the remaining callbacks are empty.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class CartActionDispatcherAlt(val fragment: BaseCartFragment) :
    CartLocationViewHolder.CartLocationListener {
    override fun onCheckBoxAnimated(source: String?) {
    }

    /**
     * Returns false for every source, so the row never treats an animation as already played.
     */
    override fun hasAnimationPlayed(source: String?): Boolean {
        return false
    }

    override fun onError(error: Exception?) {
    }

    override fun onSecondaryActionClick(actionItemData: ActionItemData?) {
    }

    override fun onActionClick(actionItemData: ActionItemData?) {
        // Nothing reaches the view model when either the action item or the view model is null.
        actionItemData?.let {
            (fragment.getViewModel())?.handleActionItem(
                it,
                null
            )
        }
    }

    override fun onCartLocationClick(cartLocationData: CartLocationData?) {
    }

    override fun onBottomCheckBoxClick(checkBoxItem: ImageTextCheckBox3Data?) {}
}
