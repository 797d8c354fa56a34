/*
 * Observes three kinds of screen state for the menu-cart activity, and the constructor mode
 * decides how the value is cast and applied. Mode 0 toggles the overlay from an EventMessage. Mode
 * 1 selects and shows a shimmer layout from a Boolean. Any other mode stores RestaurantMetaData
 * and fills the toolbar title and subtitle.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.commons.events.EventMessage

class ResMenuStateObserver(val activity: ResMenuCartActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> {
                // The overlay is shown only when the message data is exactly Boolean true. Any
                // other data, null included, hides it.
                if ((any as EventMessage).data as? Boolean == true)
                    activity.binding?.overlayView?.visibility = View.VISIBLE
                else
                    activity.binding?.overlayView?.visibility = View.GONE
            }
            1 -> {
                val isGridLayoutRequired = any as Boolean
                activity.binding?.shimmerView?.run {
                    // The first matching rule wins: grocery flow, intercity source, packages
                    // service, shimmer type v2, and then v3 only with the MENU flow. For example,
                    // v3 with any other flow falls through to shimmer_menu.
                    setShimmerLayout(if (activity.initModel?.isGroceryFlow() == true) R.layout.shimmer_orp_grocery
                    else if (activity.initModel?.headerParams?.get("source") == "intercity") R.layout.shimmer_menu
                    else if ("packages" == activity.initModel?.getServiceType()) R.layout.shimmer_menu
                    else if ("v2" == activity.initModel?.getShimmerType()) R.layout.shimmer_v2_header
                    else if ("v3" == activity.initModel?.getShimmerType() && activity.initModel2?.flow == ResMenuInitModel.Flow.MENU) R.layout.shimmer_menu_header_v2
                    else R.layout.shimmer_menu);
                }
                // The shimmer and the toolbar always get opposite visibilities.
                activity.binding?.shimmerView?.visibility =
                    if (isGridLayoutRequired) View.VISIBLE else View.GONE
                activity.binding?.toolbar?.visibility =
                    if (isGridLayoutRequired) View.GONE else View.VISIBLE
            }
            else -> {
                val metaData = any as RestaurantMetaData?
                if (metaData != null) {
                    activity.restaurantMetaData = metaData
                    activity.binding?.titleText?.text = metaData.name ?: ""
                    activity.binding?.subtitleText?.text = metaData.headerSubtitle ?: ""
                }
            }
        }
    }
}
