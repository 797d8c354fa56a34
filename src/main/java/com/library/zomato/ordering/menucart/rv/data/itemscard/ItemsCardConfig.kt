/*
 * Groups the settings for an items card: collapse rules for the cards and for the items inside
 * each card, an item-filter flag, and an image placeholder URL.
 */
package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * imagePlaceholderUrl is the only var, so it can be replaced after parsing.
 */
data class ItemsCardConfig(
        @SerializedName("card_collapse_data")
        @Expose val cardsCollapseConfig: CollapseConfig? = null,
        @SerializedName("card_item_collapse_data")
        @Expose val cardItemsCollapseConfig: CollapseConfig? = null,
        @SerializedName("should_filter_items")
        @Expose val shouldFilterItems: Boolean? = false,
        @SerializedName("image_placeholder_url")
        @Expose var imagePlaceholderUrl: String? = null
) : Serializable
