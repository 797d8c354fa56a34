/*
 * Gson-mapped cart item with id, quantity, slug, chosen groups and total cost; every field is
 * nullable, so callers must handle absent values.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemMiniModel(
    @Expose @SerializedName("id") val itemId: String? = null,
    @Expose @SerializedName("quantity") val quantity: Int? = null,
    @Expose @SerializedName("name_slug") val nameSlug: String? = null,
    @Expose @SerializedName("groups") var groups: List<OrderItemGroupMiniModel>? = null,
    @Expose @SerializedName("total_cost") val totalCost: Double? = null
) : Serializable
