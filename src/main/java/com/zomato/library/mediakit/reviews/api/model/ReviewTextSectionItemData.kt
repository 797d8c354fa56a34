/*
 * A review text section item whose heading, placeholder and description strings Gson maps from
 * JSON; any missing key stays null.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewTextSectionItemData(

    @SerializedName("heading")
    @Expose
    val heading: String? = null,

    @SerializedName("placeholder_text")
    @Expose
    val placeholderText: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null

) : ReviewItem
