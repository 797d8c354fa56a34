/*
 * Holds the restaurant id read from res_id, which stays null when the key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantPageRefreshData(
    @Expose @SerializedName("res_id") val resId: String? = null
) : Serializable
