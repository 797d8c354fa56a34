/*
 * Describes one dish line in a promo cart: its variant, quantity, dish type and nested group
 * choices, each read from a snake_case JSON key.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Quantity is a nullable Int, so a missing key gives null, not zero.
 */
data class PromoCartItemData(
        @Expose
        @SerializedName("groups")
        val groups: List<PromoCartGroupData>? = null,

        @Expose
        @SerializedName("variant_id")
        val variantId: Int? = null,

        @Expose
        @SerializedName("quantity")
        val quantity: Int? = null,

        @Expose
        @SerializedName("dish_type")
        val dishType: String? = null) : Serializable
