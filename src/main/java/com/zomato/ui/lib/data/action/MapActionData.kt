/*
 * Action payload with two coordinate pairs, latitude/longitude and srcLatitude/srcLongitude; all
 * four are nullable without defaults, so readers must null-check each one.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class MapActionData(
    @Expose
    @SerializedName("latitude")
    val latitude: Double?,
    @Expose
    @SerializedName("longitude")
    val longitude: Double?,
    @Expose
    @SerializedName("src_latitude")
    val srcLatitude: Double?,
    @Expose
    @SerializedName("src_longitude")
    val srcLongitude: Double?
) : ActionData
