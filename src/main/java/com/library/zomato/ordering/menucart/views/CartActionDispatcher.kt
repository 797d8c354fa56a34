/*
 * Passes the cart location row's primary action click to the fragment's view model. Every other
 * callback does nothing, and hasAnimationPlayed always returns false.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class CartActionDispatcher(val fragment: BaseCartFragment) :
    CartLocationViewHolder.CartLocationListener {
    override fun onCheckBoxAnimated(source: String?) {
    }

    /**
     * Always false, so a caller asking whether the animation for source has already played is told
     * it has not.
     */
    override fun hasAnimationPlayed(source: String?): Boolean {
        return false
    }

    override fun onError(error: Exception?) {
    }

    override fun onSecondaryActionClick(actionItemData: ActionItemData?) {
    }

    override fun onActionClick(actionItemData: ActionItemData?) {
        // A null action item stops here, and a null view model also leaves the click with no
        // effect; the second argument to handleActionItem is always null.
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
