/*
 * Review-section item that carries a score and its accompanying text, both kept as raw strings.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.IReviewSectionItem

data class RHScoreItemData(
    @SerializedName("score")
    @Expose
    val score: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null
) : IReviewSectionItem
