/*
 * Gson-mapped entry of StatusCard.suggestedRestaurants that pairs a nullable Restaurant with a
 * nullable deeplink string.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedRestaurantsContainer(
        @Expose @SerializedName("restaurant")
        val restaurant: Restaurant?,
        @Expose @SerializedName("deeplink")
        val deeplink: String?
): Serializable
