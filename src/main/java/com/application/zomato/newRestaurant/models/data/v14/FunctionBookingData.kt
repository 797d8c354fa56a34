/*
 * Describes a function booking section header with a title, subtitle and background image from
 * JSON. The RestaurantSectionSingleItemData superclass is typed to FunctionBookingItemData.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class FunctionBookingData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("bg_image") @Expose val backgroundImage: ImageData?
) : RestaurantSectionSingleItemData<FunctionBookingItemData>()
