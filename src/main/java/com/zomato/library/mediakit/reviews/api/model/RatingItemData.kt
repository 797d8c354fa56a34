/*
 * Holds a rating value as both RatingData and a ReviewItem, so the same object can serve as rating
 * display data and as a review section entry.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.RatingData

/**
 * Properties named raing and raingId map to the keys rating and rating_id, so callers must use
 * those names.
 */
data class RatingItemData(
    @field:Expose @field:SerializedName("experience") val experience: String? = null,
    @field:Expose @field:SerializedName("rating") val raing: Int? = null,
    @field:Expose @field:SerializedName("original_rating") val originalRating: Int? = null,
    @field:Expose @field:SerializedName("rating_id") val raingId: Number? = null,
): RatingData(),
    ReviewItem
