/*
 * On each location update it either fills and shows the bottom sticky or hides it. The one-time
 * styling depends on the header view's visibility. While the view is visible, later updates skip
 * the outline and padding work and only rebind and track. A null location sets the view to GONE,
 * so the styling step runs again the next time a non-null location arrives.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import kotlin.jvm.internal.Lambda

/*
    Shows the location bottom sticky (adjusting outlines and list padding the first time) and tracks its impression,
    or hides it when there is no location.
 */
internal class CartLocationHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<CartLocationData?, Unit> {
    override fun invoke(p1: CartLocationData?) {
        val location = p1
        if (location != null) {
            if (fragment.headerView.visibility != View.VISIBLE) {
                // The cart container and the top message use the base spacing radius. The button
                // container and the separator use dimen_11.
                setBottomRoundOutline(
                    fragment.cartContainer,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
                setBottomRoundOutline(
                    fragment.cartButton.findViewById(R.id.tv_top_message),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
                setBottomRoundOutline(
                    fragment.constraintRoot.findViewById(R.id.cart_button_container),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_11)
                )
                setBottomRoundOutline(
                    fragment.cartButton.findViewById(R.id.bottom_sticky_snippet_separator),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_11)
                )
                // Only the bottom padding changes. Start, top and end are read back from the list
                // and set again, so they keep their current values.
                val recyclerView = fragment.recyclerView
                recyclerView.setPadding(
                    recyclerView.paddingStart,
                    recyclerView.paddingTop,
                    recyclerView.paddingEnd,
                    ResourceHelper.getDimensionPixelSize(R.dimen.dimen_300)
                )
            }
            fragment.cartItemHolder.bind(location)
            fragment.headerView.visibility = View.VISIBLE
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                // The impression value is "1" when the restaurant delivers to the repo's address
                // and "0" otherwise. With no view model nothing is tracked, but the view is still
                // bound and shown.
                val trackingValue =
                    if (CartFragmentViewModel.isRestaurantDeliveringToAddress(viewModel.cartRepo)) "1" else "0"
                val trackingData = CartDialogTrackingData(
                    "CartLocationBottomStickyImpression",
                    trackingValue,
                    null
                )
                AnalyticsTracker.track(trackingData)
            }
        } else {
            fragment.headerView.visibility = View.GONE
        }
    }
}
