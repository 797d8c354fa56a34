/*
 * Records an extra instruction checkbox tap in the cart repo's extras, keyed by item id, and then
 * sends an analytics event for it. Nothing happens when there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckBoxViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

class CartMoreInstructionsListener(val fragment: BaseCartFragment) :
    CartCheckBoxViewHolder.CheckedListener {
    override fun onItemChecked(itemId: Int, checked: Boolean) {
        fragment.getViewModel()?.let { viewModel ->
            viewModel.cartRepo.extras.put(itemId, checked)
            // The event sends the item id as extrasIds and "1" or "0" for checked or unchecked as
            // value; the label is the selected cart item count, and sendToAll follows
            // isCartAnalyticsEnabled for this repo.
            AnalyticsTracker.trackEvent(action = "O2CartMoreInstructionsTapped",
                resId = "${viewModel.cartRepo.resId}",
                label = "${MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(viewModel.cartRepo)}",
                deliveryType = viewModel.cartRepo.trackingDeliveryType,
                extrasIds = "$itemId",
                value = if (checked) "1" else "0",
                sendToAll = CartFragmentViewModel.isCartAnalyticsEnabled(viewModel.cartRepo))
        }
    }
}
