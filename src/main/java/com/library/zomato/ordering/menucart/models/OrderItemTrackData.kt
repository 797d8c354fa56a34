/*
 * Item category, name and id, mapped by Gson to snake_case JSON keys and nullable when absent.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemTrackData(
    @Expose @SerializedName("category_name") val categoryName: String? = null,
    @Expose @SerializedName("item_name") val itemName: String? = null,
    @Expose @SerializedName("item_id") val itemId: String? = null
) : Serializable
