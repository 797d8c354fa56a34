/*
 * Contact details for a function booking: the phone_numbers list is exposed as contactInfo and the
 * icon as callIcon, and either is null when absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.IconData

data class FunctionBookingItemData(
    @SerializedName("phone_numbers") @Expose val contactInfo: List<String>?,
    @SerializedName("icon") @Expose val callIcon: IconData?
) : RestaurantSectionItem
