/*
 * Holds a start and end date as plain strings under snake_case JSON keys; the code sets no date
 * format on them.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DateRangeResponse(
    @SerializedName("start_date")
    @Expose
    val startDate: String,
    @SerializedName("end_date")
    @Expose
    val endDate: String,
) : Serializable
