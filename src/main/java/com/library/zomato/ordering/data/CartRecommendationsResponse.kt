/*
 * Response for cart recommendations: a status string, super add-on order item data, rail data and
 * a tag. All four are nullable but have no defaults, so Kotlin callers must pass each one.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

/**
 * displayFormat is read from the super_addon_tag key.
 */
data class CartRecommendationsResponse(
        @SerializedName("status")
        @Expose
        val status: String?,

        @SerializedName("order_items_data")
        @Expose
        val orderItemsData: CartSuperAddOnItemData?,

        @SerializedName("rail_data")
        @Expose
        val railData: CartSuperAddOnRailData?,

        @SerializedName("super_addon_tag")
        @Expose
        val displayFormat: TagData?) : Serializable
