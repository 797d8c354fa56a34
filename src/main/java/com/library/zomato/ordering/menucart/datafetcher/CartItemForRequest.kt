/*
 * Describes one cart item in the form Gson sends it in a request. Each property maps to a
 * snake_case JSON key through @SerializedName, and @Expose keeps it for Gson setups that skip
 * fields without that annotation.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.models.OrderItemGroupMiniModel
import java.io.Serializable

/**
 * Every field defaults to null, and Gson leaves null fields out by default. The count and the unit
 * price are strings, not numbers. Only groups is a var, so it can be swapped after construction.
 * Java serialization of an instance also needs the group objects to be serializable.
 */
data class CartItemForRequest(
        @SerializedName("count")
        @Expose
        val count: String? = null,

        @SerializedName("item_id")
        @Expose
        val itemId: String? = null,

        @SerializedName("category_id")
        @Expose
        val categoryId: String? = null,

        @SerializedName("primary_tag_slug")
        @Expose
        val primaryTagSlug: String? = null,

        @SerializedName("unit_price")
        @Expose
        val unitPrice: String? = null,

        @SerializedName("secondary_tag_slugs")
        @Expose
        val secondaryTagSlugs: List<String>? = null,

        @SerializedName("current_source")
        @Expose
        val currentSource: String? = null,

        @SerializedName("initial_source")
        @Expose
        val initialSource: String? = null,

        @SerializedName("groups")
        @Expose
        var groups: List<OrderItemGroupMiniModel>? = null,

        @SerializedName("vendor_entity_id")
        @Expose
        val vendorEntityId: String? = null

): Serializable
