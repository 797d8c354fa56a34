/*
 * Serializable Gson model that maps the booking_provider_name and order_id JSON keys to nullable
 * fields; absent keys leave them null.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingItemData(
    @Expose @SerializedName("booking_provider_name") val providerName: String?,
    @Expose @SerializedName("order_id") val orderId: Int?
) : Serializable
