/*
 * Describes one restaurant video decoded from JSON, pairing the restaurant, its media and an
 * editorial review. When the item is shown it reports both the base impression and a video
 * impression.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.tracking.VideoTracking
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class LocationVideoSnippetData : BaseHRVRestaurantData<LocationVideoSnippetData>(1014), VideoTracking {

    /**
     * Stays -1 until a caller assigns the item's position; videoItemIndex reports it as text.
     */
    var itemIndex: Int = -1

    @SerializedName("restaurant")
    @Expose
    var restaurant: RestaurantCompact? = null

    @SerializedName("media")
    @Expose
    var videoData: NetworkVideoData? = null

    @SerializedName("editorial_review")
    @Expose
    var editorialReview: EditorialReview? = null

    override val videoItemIndex: String get() {
        return "" + itemIndex
    }

    /**
     * Yields the text "null" when restaurant is absent, because the null id is concatenated into
     * the string.
     */
    override val videoResID: String get() {
        return "" + restaurant?.id
    }

    override val videoUrl: String get() {
        return videoData?.url ?: ""
    }

    /**
     * The base impression is tracked first, then the video tracking built from the properties
     * above.
     */
    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        trackVideoImpression()
    }

    override val videoScreenType: Int get() {
        return 1
    }

    fun trackVideoImpression() {
        VideoTracking.TrackingHelper.sendTracking(this)
    }
}
