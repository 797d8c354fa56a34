/*
 * Gson model for one rating row: header title, right image, background color, an original rating,
 * a rating and a rating id, plus an optional bottom container.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class FeedbackRatingItem(
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("header_title") @Expose val headerTitle: TextData? = null,
    @SerializedName("original_rating") @Expose val originalRating: Int? = null,
    @SerializedName("rating") @Expose val rating: Int? = null,
    @SerializedName("rating_id") @Expose val ratingId: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: FeedbackRatingItemBottomContainer? = null
) : FeedbackPostItem()
