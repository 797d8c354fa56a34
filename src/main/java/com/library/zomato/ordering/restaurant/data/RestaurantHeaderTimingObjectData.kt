/*
 * Gson-mapped opening period that holds plain timing and days strings alongside styled TextData
 * forms of each.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class RestaurantHeaderTimingObjectData: Serializable {

    @SerializedName("timing")
    @Expose
    var timing: String? = null

    @SerializedName("days")
    @Expose
    var days: String? = null

    @SerializedName("timing_data")
    @Expose
    var timingData: TextData? = null
        /**
         * Private setters on timingData and daysData leave them for Gson to fill.
         */
        private set

    @SerializedName("days_data")
    @Expose
    var daysData: TextData? = null
        private set

}
