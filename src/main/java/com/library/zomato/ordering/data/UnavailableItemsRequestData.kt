/*
 * Request body pairing one unavailable item with a list of selected recommended items, both of
 * type OutOfStockItemData.OosItem under snake_case Gson keys.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Both fields may be null; the ArrayList imported here is java.util.ArrayList, which Kotlin's own
 * ArrayList alias also maps to.
 */
data class UnavailableItemsRequestData(
        @SerializedName("unavailable_item_details")
        @Expose
        val unavailableItemDetails: OutOfStockItemData.OosItem? = null,
        @SerializedName("selected_recommended_items")
        @Expose
        val selectedRecommendedItems: ArrayList<OutOfStockItemData.OosItem>? = null
) : Serializable
