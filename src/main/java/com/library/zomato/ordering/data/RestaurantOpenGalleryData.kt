/*
 * Carries the restaurant id from the JSON key res_id, or null if that key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RestaurantOpenGalleryData(
    @Expose @SerializedName("res_id") val resId: String? = null
) : Serializable
