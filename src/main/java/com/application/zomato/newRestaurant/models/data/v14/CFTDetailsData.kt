/*
 * Gson model holding a mutable, nullable title from the "title" key, as a single-item section
 * whose item type is CFTDetailsSectionItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class CFTDetailsData(
    @Expose @SerializedName("title") var title: TextData?,
) : RestaurantSectionSingleItemData<CFTDetailsSectionItemData>()
