/*
 * Holds the polling interval from the polling_time key; null when that key is missing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PollingData(
    @Expose
    @SerializedName("polling_time")
    val pollingTime: Long? = null
): Serializable
