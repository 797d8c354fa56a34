/*
 * Serializable Gson model holding one coordinate pair, read from the JSON keys latitude and
 * longitude.
 */
package com.calvizo.calvizoCommonsKit.base.data.runnr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
    @Expose @SerializedName("latitude") val latitude: Double,
    @Expose @SerializedName("longitude") val longitude: Double
) : Serializable
