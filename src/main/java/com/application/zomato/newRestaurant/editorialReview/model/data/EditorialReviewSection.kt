/*
 * Holds one editorial review section decoded from JSON by Gson, with each property bound to the
 * key named in its SerializedName. A section can carry a header, photos as a grid or a carousel, a
 * description with truncation settings, videos and a merchant section. The nullable properties
 * stay null when their keys are absent.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

class EditorialReviewSection : Serializable {

    @SerializedName("header")
    @Expose
    var sectionHeader: EditorialReviewSectionHeader? = null

    /**
     * A list of lists, so the photos arrive already grouped.
     */
    @SerializedName("image_grid")
    @Expose
    var imageGrid: ArrayList<ArrayList<EditorialReviewPhoto>>? = null

    @SerializedName("carousel")
    @Expose
    var carousel: ArrayList<EditorialReviewPhoto>? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = null

    /**
     * Stays 0 when the key is absent, because the default is kept.
     */
    @SerializedName("description_truncation_length")
    @Expose
    var descriptionTruncationLength: Int = 0

    @SerializedName("description_truncation_action_text")
    @Expose
    var descriptionTruncationActionText: String? = null

    @SerializedName("videos")
    @Expose
    var videos: ArrayList<NetworkVideoData>? = null

    @SerializedName("merchant_section")
    @Expose
    var merchantSection: MerchantSection? = null
}
