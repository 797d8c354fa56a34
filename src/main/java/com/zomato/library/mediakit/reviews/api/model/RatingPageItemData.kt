/*
 * Holds a rating question page with its title, options and question id.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike its nullable siblings, questionId is a non-null Int and needs no unwrapping.
 */
data class RatingPageItemData(
  @field:Expose @field:SerializedName("title") val title: String?,
  @field:Expose @field:SerializedName("items") val ratingItems: List<RatingItem>?,
  @field:Expose @field:SerializedName("question_id") val questionId: Int
) : ReviewItem, Serializable
