/*
 * Section of BuffetSection items with an optional title and collapsed_count.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, its equals, hashCode and toString use only title and collapsedCount, not what
 * the base class holds.
 */
data class RestaurantSectionBuffetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("collapsed_count") val collapsedCount: Int? = null
) : RestaurantSectionMultipleItemData<BuffetSection>()
