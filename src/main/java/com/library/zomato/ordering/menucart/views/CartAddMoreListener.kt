/*
 * Handles a tap on the cart's add-more button. The button's click action goes to the fragment's
 * view model, and then the tap is logged. It is logged either as a fixed analytics event or
 * through the button's own tracking data.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CarIconTextSectionViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.isNullOrEmpty

class CartAddMoreListener(private val fragment: BaseCartFragment): CarIconTextSectionViewHolder.CartTextButtonClickListener {

    override fun onClick(data: CarIconTextSectionData?) {
        // The action is handed over before any tracking is done. A null data passes a null action.
        fragment.viewModel?.handleActionItem(data?.clickAction, null)

        // The fixed event fires only when the data has no tracking list. It carries the restaurant
        // id, a count of "1" and the cart mode name.
        if (data?.trackingDataList.isNullOrEmpty()) {
            fragment.viewModel?.run {
                AnalyticsTracker.track(
                        "02CartAddMoreItemsTapped",
                        cartRepo.resId.toString(),
                        1.toString(),
                        cartType = cartRepo.getCartMode().name
                )}
        } else {
            UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
        }
    }

}
