/*
 * Gson-mapped booking entry for a restaurant section, holding four texts, a date object and nested
 * booking data, each nullable so a missing JSON key leaves it null. As a data class, its equals,
 * hashCode and copy cover all six properties, while toString is written out by hand.
 */
package com.application.zomato.newRestaurant.models.models_v14

import com.application.zomato.newRestaurant.models.data.v14.BookingItemData
import com.application.zomato.newRestaurant.models.data.v14.DateObjectItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * No parameter has a default, so Kotlin generates no no-arg constructor and Gson must create
 * instances without calling any constructor.
 */
data class RestaurantSectionBookingItemData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData?,
    @Expose @SerializedName("pre_title") val preTitle: TextData?,
    @Expose @SerializedName("date_obj") val dateItemData: DateObjectItemData?,
    @Expose @SerializedName("data") val bookingItemData: BookingItemData?,
) : RestaurantSectionItem {

    /**
     * Appends each property in declaration order, giving e.g.
     * "RestaurantSectionBookingItemData(title=null, subtitle1=…, …)"; a null property prints as
     * "null".
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("RestaurantSectionBookingItemData(title=").append(title)
        stringBuilder.append(", subtitle1=").append(subtitle1)
        stringBuilder.append(", subtitle2=").append(subtitle2)
        stringBuilder.append(", preTitle=").append(preTitle)
        stringBuilder.append(", dateItemData=").append(dateItemData)
        stringBuilder.append(", bookingItemData=").append(bookingItemData)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

}
