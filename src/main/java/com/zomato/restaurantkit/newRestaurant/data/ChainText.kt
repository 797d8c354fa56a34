/*
 * An immutable, Serializable pair of a text and the deeplink that goes with it, both nullable and
 * both mapped by Gson.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChainText(
        @Expose
        @SerializedName("text")
        val text: String?,
        @Expose
        @SerializedName("deeplink")
        val deeplink: String?
) : Serializable
