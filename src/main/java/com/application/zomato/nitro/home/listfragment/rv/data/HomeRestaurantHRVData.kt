/*
 * Maps a collection item's restaurant onto horizontal-card fields and sends click and impression
 * events tagged with the card and item positions. A cardIndex of -1 turns off the collection count
 * events. Impressions still reach the base tracker and the ad-metadata tracker in that case.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.application.zomato.data.ZCollectionItem
import com.application.zomato.tracking.TrackingHelper
import com.zomato.restaurantkit.newRestaurant.SubtitleFormatter
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData

class HomeRestaurantHRVData(
    item: ZCollectionItem?,
    var cardIndex: Int,
    var itemIndex: Int,
    var cardId: String?
) : BaseHRVRestaurantData<ZCollectionItem>(2) {

    init {
        innerData = item
        val resturant = innerData?.restaurant
        rating = resturant?.userRating
        resName = resturant?.name ?: ""
        resImageURL = resturant?.thumbimage ?: ""
        // Prefers the verbose locality, falls back to the plain locality, then to an empty string.
        val locality = resturant?.localityVerbose ?: (resturant?.locality ?: "")
        resLocalityVerbose = locality

        descriptionText = SubtitleFormatter.formatSubtitle(resturant?.cuisines, resturant?.establishmentTypes)
        highlightText = resturant?.adBannerText ?: ""
        // Empty string when the restaurant has no user rating.
        ratingColor = resturant?.userRating?.ratingColor ?: ""
    }

    fun trackClick() {
        if (cardIndex != -1) {
            TrackingHelper.trackEventWithCounts(
                "collection_expanded_click_homepage",
                cardId,
                (innerData?.restaurant?.id ?: 0),
                itemIndex,
                cardIndex
            )
        }
    }

    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        TrackingHelper.trackImpression(innerData?.adsMetaData)
        if(cardIndex != -1) {
            TrackingHelper.trackEventWithCounts(
                "collection_expanded_impression_homepage", cardId,
                (innerData?.restaurant?.id ?: 0), itemIndex, cardIndex
            )
        }
    }
}
