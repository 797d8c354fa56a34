/*
 * Location-row listener that reacts only to the main action. A present action item goes to the
 * view model's action handler, and a null one starts the change-location flow. Every other
 * callback does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class CartLocationActionListener(private val fragment: BaseCartFragment) : CartLocationViewHolder.CartLocationListener {

    override fun onActionClick(data: ActionItemData?) {
        data?.let { fragment.viewModel?.handleActionItem(it, null) }
                ?: fragment.viewModel?.onChangeLocationClicked()
    }

    override fun onBottomCheckBoxClick(data: ImageTextCheckBox3Data?) { }

    override fun onSecondaryActionClick(data: ActionItemData?) { }

    override fun onCheckBoxAnimated(s: String?) { }

    /**
     * Always false, so the checkbox animation is never treated as already played.
     */
    override fun hasAnimationPlayed(checkBoxId: String?): Boolean { return false }

    override fun onCartLocationClick(data: CartLocationData?) { }

    override fun onError(e: Exception?) { }
}
