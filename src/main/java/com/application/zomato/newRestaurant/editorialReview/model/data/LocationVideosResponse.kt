/*
 * Top-level response for a location's videos: a heading with subtext and image, an optional total
 * count and the list of LocationVideoSnippetData items, each left null when its key is missing.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationVideosResponse {
    @SerializedName("total_count")
    @Expose
    var totalCount: Int? = null

    @SerializedName("heading")
    @Expose
    var heading: String? = null

    @SerializedName("heading_subtext")
    @Expose
    var headingSubtext: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("videos")
    @Expose
    var videos: ArrayList<LocationVideoSnippetData>? = null
}
