/*
 * Gson-mapped review card holding body title and text, images, product details, videos, tag text,
 * title and button text. Several fields have private setters, so only parsing fills them.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

class EditorialReviewCard : Serializable {
    @Expose
    @SerializedName("body_title")
    var bodyTitle: String? = null

    @Expose
    @SerializedName("body_text")
    var bodyText: String? = ""

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
        private set

    @Expose
    @SerializedName("product_image_url")
    var productImageUrl: String? = null

    @Expose
    @SerializedName("product_description")
    var productDescription: String? = null

    @Expose
    @SerializedName("videos")
    var videos: ArrayList<NetworkVideoData>? = null

    @Expose
    @SerializedName("tag_text")
    var tagText: String? = ""

    /**
     * When this is null or empty, the snippet title falls back to the first section header.
     */
    @Expose
    @SerializedName("title")
    var title: String? = null
        private set

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = null
        private set
}
