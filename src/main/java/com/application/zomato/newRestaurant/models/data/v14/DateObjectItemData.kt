/*
 * Holds immutable, Serializable date parts read from JSON: day, month and time strings beside the
 * raw date-time, which this class never derives anything from.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DateObjectItemData(
    @SerializedName("day") @Expose val day: String?,
    @SerializedName("month") @Expose val month: String?,
    @SerializedName("time") @Expose val time: String?,
    @SerializedName("raw_date_time") @Expose val rawDateTime: String?
) : Serializable
