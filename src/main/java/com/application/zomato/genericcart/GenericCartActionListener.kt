/*
 * Receives callbacks from the cart location snippet and passes only the primary action click on to
 * the owning GenericCartFragment. The other callbacks do nothing, and hasAnimationPlayed always
 * reports false.
 */
package com.application.zomato.genericcart

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class GenericCartActionListener(val fragment: GenericCartFragment) : CartLocationViewHolder.CartLocationListener {


    override fun onBottomCheckBoxClick(data: ImageTextCheckBox3Data?) {

    }

    override fun onCheckBoxAnimated(checkboxTitle: String?) {
        // Not used here
    }

    override fun hasAnimationPlayed(checkboxTitle: String?): Boolean {
        // Not used here
        return false
    }

    override fun onSecondaryActionClick(data: ActionItemData?) {

    }

    /**
     * The fragment handles the clicked action first. A tap is then tracked against the right
     * button of the page response's bottom sticky snippet, not against the clicked data. When the
     * response or that button is missing, trackAll receives null.
     */
    override fun onActionClick(data: ActionItemData?) {
        fragment.handleAction(data)
        val data = fragment.viewModel.cartPageResponse?.bottomStickySnippetData?.rightButton
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }

    override fun onError(e: Exception?) {
    }

    override fun onCartLocationClick(data: CartLocationData?) {
    }
}
