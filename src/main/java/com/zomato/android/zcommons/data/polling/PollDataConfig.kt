/*
 * Gson model for polling settings: poll_required and a delay in seconds read from poll_delay or
 * its alternate key polling_time, plus the inherited API action and state fields.
 */
package com.zomato.android.zcommons.data.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState

data class PollDataConfig(

    @Expose
    @SerializedName("poll_required")
    val pollRequired: Int? = null,

    @Expose
    @SerializedName(value = "poll_delay", alternate = ["polling_time"])
    val pollDelayInSeconds: Long? = null

) : ApiActionDataWithState()
