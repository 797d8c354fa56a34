/*
 * Gson model with a nullable title and subtitle read from the JSON keys "title" and "subtitle".
 * Its parent RestaurantSectionSingleItemData is parameterised with OrderStateActiveItemData as its
 * item type.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderStateActiveItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class ActiveStateOrderData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?
    
) : RestaurantSectionSingleItemData<OrderStateActiveItemData>()
