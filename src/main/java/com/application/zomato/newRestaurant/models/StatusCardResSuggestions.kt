/*
 * Horizontal list item that pairs a Restaurant with an optional deeplink and an index, and reports
 * impression tracking.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.data.Restaurant
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData

class StatusCardResSuggestions(
    val restaurant: Restaurant,
    val deeplink: String?,
    val index: Int,
) : HorizontalRvListItemData(7), TrackableData {

    /**
     * shouldTrack returns true until this flag is set, and nothing in this class sets it, so the
     * caller must set it after logging.
     */
    var isTracked = false

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * Does nothing, so any impression logging has to happen outside this item.
     */
    override fun trackImpression(position: Int) = Unit
}
