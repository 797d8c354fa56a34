/*
 * Gson-mapped timing lists for the header, holding opening hours and happy hours as timing objects
 * plus a disclaimer. Either list may be null or empty.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class RestaurantHeaderTimingsData : Serializable {

    @SerializedName("opening_hours")
    @Expose
    var openingHours: List<RestaurantHeaderTimingObjectData>? = null

    @SerializedName("happy_hours")
    @Expose
    var happyHours: List<RestaurantHeaderTimingObjectData>? = null

    @SerializedName("disclaimer")
    @Expose
    var disclaimer: TextData? = null
        private set
}
