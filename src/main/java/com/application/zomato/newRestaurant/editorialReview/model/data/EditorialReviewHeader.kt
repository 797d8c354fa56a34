/*
 * Gson-mapped review header that is also a recycler item of view type 1002. It holds title,
 * subtitle, tag and colour strings, images, a nested restaurant block and an optional popup. Two
 * fields carry no Gson annotations and keep their defaults unless code sets them.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import java.io.Serializable

open class EditorialReviewHeader : Serializable, RecyclerItem {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
    /**
     * Has no Gson annotations, so its value comes from this default of 1.36 or from code, not from
     * the JSON.
     */
    var imageHeightMultiplier: Float = 1.36f

    @Expose
    @SerializedName("badge_image_url")
    var badgeImageUrl: String? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose
    @SerializedName("tag_bg_color")
    var tagBgColor: String? = null

    @Expose
    @SerializedName("tag_text")
    var tagText: String? = null

    @Expose
    @SerializedName("title_color")
    var titleColor: String? = null

    @Expose
    @SerializedName("tag_text_color")
    var tagTextColor: String? = null

    @Expose
    @SerializedName("subtitle_color")
    var subtitleColor: String? = null

    @Expose
    @SerializedName("product_image_url")
    var productImageUrl: String? = null

    /**
     * The private setter means only parsing fills this; callers can read it but cannot replace it.
     */
    @Expose
    @SerializedName("restaurant")
    var restaurant: EditorialReviewHeaderRestaurant? = null
        private set

    @Expose
    @SerializedName("popup")
    var popup: EditorialReviewPopup? = null

    /**
     * Not annotated for Gson; it starts false and is set by code that builds the header.
     */
    var isFromRestaurantPage = false

    override fun getType(): Int {
        return 1002
    }

}
