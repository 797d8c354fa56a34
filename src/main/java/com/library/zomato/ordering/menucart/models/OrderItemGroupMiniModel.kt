/*
 * Gson-mapped item group with id, name, slug and inner items, each nullable so a missing JSON key
 * leaves null.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java-serializable, so it can be stored inside OrderItemMiniModel.groups.
 */
data class OrderItemGroupMiniModel(
    @Expose @SerializedName("id") val itemId: String? = null,
    @Expose @SerializedName("name") val itemName: String? = null,
    @Expose @SerializedName("name_slug") val nameSlug: String? = null,
    @Expose @SerializedName("items") val items: List<OrderItemGroupInnerItem>? = null
) : Serializable
