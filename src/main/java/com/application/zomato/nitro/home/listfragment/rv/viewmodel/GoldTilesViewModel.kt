/*
 * Item view model for a Gold restaurant tile in a horizontal list. The interactions object is kept
 * as a GoldTilesListener when it implements it. onRefreshStart sends a custom tracking event
 * carrying the restaurant id, plus the tile-data click tracking when the data is
 * GoldRestaurantTilesData. onRefreshEnd calls the listener.
 */
package com.application.zomato.nitro.home.listfragment.rv.viewmodel

import com.application.zomato.red.data.DeeplinkRestaurantCompact
import com.application.zomato.red.data.GoldRestaurantTilesData
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel

class GoldTilesViewModel(interactions: DeprecatedInteractions?) : HRVRestaurantViewModel<DeeplinkRestaurantCompact>() {
    @JvmField
    var listener: GoldTilesListener? = null

    interface GoldTilesListener {
        fun onClick()
    }

    init {
        if (interactions is GoldTilesListener) {
            listener = interactions
        }
    }

    /**
     * Truncated to 60% of imageHeight, e.g. 250 gives 150.
     */
    override val maxLines: Int
        get() = (imageHeight * 0.6).toInt()

    override fun onRefreshEnd() {
        // onClick fires only when mData, its innerData and the listener are all non-null.
        if (mData != null) {
            if (mData?.innerData != null) {
                if (listener != null) {
                    listener?.onClick()
                }
            }
        }
    }

    override fun onRefreshStart() {
        val metric = CustomEventMetric.newEvent()
        metric.eventName = "restaurant_page_visited"
        metric.pageName = "gold_plan_page"
        metric.action = "button_tap"
        // The entity id falls back to an empty string when the item or its id is missing.
        metric.entityId = mData?.innerData?.id?.toString() ?: ""
        metric.track()
        (mData as? GoldRestaurantTilesData)?.trackClick()
    }
}
