/*
 * Serializable tracking values read from "ping_id" and "table". pingId can be reassigned, and the
 * data class compares objects by value.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrackingData(
    @Expose
    @SerializedName("ping_id")
    var pingId: String? = null,
    @Expose
    @SerializedName("table")
    val table: String? = null
) : Serializable
