/*
 * Handles the remove tap on an applied promo in the cart. When the tap carries a popup, only
 * handlePopup runs. Otherwise the promo is cleared from the cart repo, and a removal event is
 * tracked with the restaurant id, the selected local subtotal and the given state.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemoveItemViewHolder.CartRemoveItemClickListener
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

class PromoPopupListener(private val fragment: BaseCartFragment) : CartRemoveItemClickListener {
    override fun onRemoveClicked(popupObject: PopupObject?, state: String?) {
        popupObject?.apply {
            // When there is a popup, the view model handles it (shows it); the promo stays applied.
            fragment.viewModel?.handlePopup(this)
        } ?: kotlin.run {
            fragment.viewModel?.let {
                it.cartRepo.applyPromo(null)
                // isCartAnalyticsEnabled decides for this cart whether the event is actually sent.
                AnalyticsTracker.trackEvent(
                    key = "O2CartPromoRemoved",
                    eventData = it.cartRepo.resId.toString(),
                    vertical = MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(it.cartRepo).toString(),
                    orderType = state,
                    isEventEnabled = CartFragmentViewModel.isCartAnalyticsEnabled(it.cartRepo)
                )
            }
        }
    }
}
