/*
 * Copies a nullable ZAdsObject into the display fields of a horizontal restaurant item and keeps
 * the ad as innerData. Every text field falls back to an empty string, so a null ad still gives a
 * complete item.
 */
package com.application.zomato.newRestaurant.models

import com.application.zomato.data.ZAdsObject
import com.application.zomato.tracking.TrackingHelper
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData

class MobileAdData(ad: ZAdsObject?) : BaseHRVRestaurantData<ZAdsObject>(1) {
    init {
        rating = ad?.rating
        innerData = ad
        resName = ad?.headingText ?: ""
        resImageURL = ad?.imageUrl ?: ""
        resLocalityVerbose = ad?.locality ?: ""
        highlightText = ad?.highlightText ?: ""
        descriptionText = ad?.descriptionText ?: ""
        ratingColor = ad?.rating?.ratingColor ?: ""
        discount = ad?.saltPromoText ?: ""
    }

    /**
     * The superclass tracking runs first, then the ad's own trackingData goes to TrackingHelper.
     */
    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        val adData = innerData
        TrackingHelper.trackImpression(adData?.trackingData)
    }
}
