/*
 * Gson model tying one item's name and id to the ids or names of its recommendations.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendedItemsList(
    @SerializedName("item_name")
    @Expose
    val itemName: String? = null,

    @SerializedName("item_id")
    @Expose
    val itemId: String? = null,

    @SerializedName("recommendations")
    @Expose
    val recommendations: List<String>? = null,

    @SerializedName("title")
    @Expose
    val recommendedDishTitle: String? = null
)
