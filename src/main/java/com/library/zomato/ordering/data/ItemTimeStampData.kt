/*
 * Holds one item's viewing record, read by Gson from snake_case keys: how often it was viewed, its
 * id and category, a list of timestamp entries, and its state, subtitle and listing source.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The count, id, category and timestamp list are vars so they can be updated after parsing; the
 * list starts null and must be created before entries are added.
 */
data class ItemTimeStampData(
    @SerializedName("items_viewed_count") @Expose var itemsViewedCount: Int = 0,
    @SerializedName("item_id") @Expose var itemId: String? = null,

    @SerializedName("category_name") @Expose var categoryName: String? = null,

    @SerializedName("list_of_time_stamps")
    @Expose
    var listOfTimeStamps: MutableList<TimeStampData>? = null,

    @SerializedName("item_state")
    @Expose
    val itemState: String? = null,

    @SerializedName("display_subtitle")
    @Expose
    val itemDisplaySubtitle: String? = null,

    @SerializedName("item_listing_source")
    @Expose
    val itemListingSource: String? = null
) : Serializable
