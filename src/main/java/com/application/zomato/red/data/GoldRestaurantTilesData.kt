/*
 * Adapts a DeeplinkRestaurantCompact into a horizontal restaurant tile, copying display fields at
 * construction and sending tracking events on click and impression.
 */
package com.application.zomato.red.data

import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData

class GoldRestaurantTilesData(compact: DeeplinkRestaurantCompact?, val pos: Int) :
    BaseHRVRestaurantData<DeeplinkRestaurantCompact>(
        9
    ) {

    init {
        // Each text field falls back to an empty string when the compact or its value is null;
        // rating stays nullable, and highlightText is always blank.
        rating = compact?.userRating
        innerData = compact
        resName = compact?.name ?: ""
        resImageURL = compact?.thumbimage ?: ""
        resLocalityVerbose = compact?.locality ?: ""
        highlightText = ""
        descriptionText = compact?.cuisines ?: ""
        ratingColor = compact?.ratingColor ?: ""
    }

    fun trackClick() {
        // -1 marks a missing restaurant; Position comes from the constructor's pos, not from the
        // position passed to trackImpression.
        val resId = innerData?.id ?: -1
        val event = CleverTapTracker.createEvent("Gold_Plan_Page_Res_Grid_Tapped")
        event.addProperty(resId, "Restaurant_ID")
        event.addProperty(pos, "Position")
        CleverTapUtils.sendEvent(event)
    }

    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        TrackingHelper.trackImpression(innerData?.adsMetaDeta)
    }
}
