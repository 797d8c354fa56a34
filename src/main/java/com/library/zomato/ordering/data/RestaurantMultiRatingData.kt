/*
 * Holds one restaurant rating entry parsed by Gson from JSON keys: two subtitles, a rating
 * snippet, a bottom tag, two buttons, a post key and an id. It can serve as a restaurant section
 * item, a review section item and an Identifiable. Every field defaults to null, so the class also
 * has a no-argument constructor.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.IReviewSectionItem
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

data class RestaurantMultiRatingData(
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("rating_snippet") val ratingSnippetItemData: RatingSnippetItemData? = null,
    @Expose @SerializedName("bottom_tag") val tagData: TagData? = null,
    @Expose @SerializedName("show_underline") val shouldShowUnderline: Boolean? = null,
    @Expose @SerializedName("top_right_button") val topRightButton: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("post_key") val postKey: String? = null,
    @Expose @SerializedName("id") override val id: String? = null
) : Serializable, RestaurantSectionItem,
    IReviewSectionItem, Identifiable
