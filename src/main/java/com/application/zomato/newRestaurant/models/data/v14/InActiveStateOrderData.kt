/*
 * Gives Gson a title and subtitle, read from the "title" and "subtitle" keys, as a restaurant
 * section single item parameterized with OrderInactiveStateItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveStateItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Both fields are read-only and nullable, so a missing key leaves the field null.
 */
class InActiveStateOrderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?
) : RestaurantSectionSingleItemData<OrderInactiveStateItemData>()
