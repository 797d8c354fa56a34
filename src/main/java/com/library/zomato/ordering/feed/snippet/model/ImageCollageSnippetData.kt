/*
 * Feed snippet model for a collage of photos parsed from JSON. It also carries the post identity,
 * layout and tracking fields required by the shared snippet interfaces.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

data class ImageCollageSnippetData(
    @SerializedName("photos")
    @Expose
    val photos: List<Photo>? = null,
    override var postId: String? = null,
    override var reviewId: String? = null,
    override var resId: String? = null,
    override var experienceId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData,BaseSnippetData2,HasLayoutConfig {
    /**
     * Delegates to the shared matcher, so an id equal to either postId or reviewId counts as the
     * same post.
     */
    fun arePostsSame(postId: String) = BaseSnippetData2.PostIdentityMatcher.arePostsSame(this, postId)
    /**
     * Wraps each photo's details under the "photo" JSON key; the details may be null.
     */
    data class Photo(
        @SerializedName("photo")
        @Expose
        val photoDetails: ZPhotoDetails? = null
    )

}
