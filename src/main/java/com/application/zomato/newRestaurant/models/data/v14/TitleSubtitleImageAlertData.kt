/*
 * Section whose generic parent is typed to TSIAListItemData, so its items are title-subtitle-image
 * entries. This class adds only a section title.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

class TitleSubtitleImageAlertData(
    @SerializedName("title")
    @Expose
    val title: TextData?
) : RestaurantSectionMultipleItemData<TSIAListItemData>()
