package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * Passes the cart location row's primary action click to the fragment's view model. The other
 * callbacks are empty, and hasAnimationPlayed reports false for every source.
 */
class CartItemActionHandler(val fragment: BaseCartFragment) :
    CartLocationViewHolder.CartLocationListener {
    override fun onCheckBoxAnimated(source: String?) {
    }

    /**
     * Always false, so no animation is ever reported as already played.
     */
    override fun hasAnimationPlayed(source: String?): Boolean {
        return false
    }

    override fun onError(error: Exception?) {
    }

    override fun onSecondaryActionClick(actionItemData: ActionItemData?) {
    }

    override fun onActionClick(actionItemData: ActionItemData?) {
        // A null action item or a null view model means handleActionItem is not called; its second
        // argument is null.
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
