/*
 * Immutable, Serializable date and time parts of a booking, parsed by Gson from the day, month,
 * time and raw_date_time keys. Any of them may be null.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingTime(
        @SerializedName("day")
        @Expose
        val day: String?,
        @SerializedName("month")
        @Expose
        val month: String?,
        @SerializedName("time")
        @Expose
        val time: String?,
        @SerializedName("raw_date_time")
        @Expose
        val rawDateTime: String?
): Serializable
