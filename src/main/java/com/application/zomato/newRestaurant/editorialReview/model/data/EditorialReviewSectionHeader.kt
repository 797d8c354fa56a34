/*
 * Carries a section header's title, subtitle, image and text colours decoded from JSON. It exposes
 * them through the EditorialImageCardData getters so the header can be shown as an image card.
 * Each getter returns the matching property, so nulls pass straight through.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.application.zomato.newRestaurant.editorialReview.model.EditorialImageCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EditorialReviewSectionHeader : Serializable, EditorialImageCardData {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("title_color")
    @Expose
    var titleTextColor: String? = null

    @SerializedName("subtitle_color")
    @Expose
    var subtitleTextColor: String? = null

    /**
     * Fixed type code for this item.
     */
    override fun getType() = 1001

    override fun getTitleText(): String? = title

    override fun getSubtitleText(): String? = subtitle

    override fun getImage(): String? = imageUrl

    override fun getTitleColor(): String? = titleTextColor

    override fun getSubtitleColor(): String? = subtitleTextColor

}
