/*
 * Lists the kinds of map marker, parsed from lowercase JSON strings.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps a string that matches no SerializedName to null.
 */
enum class MarkerType {
    @Expose @SerializedName("rider") RIDER,
    @Expose @SerializedName("source") SOURCE,
    @Expose @SerializedName("destination") DESTINATION,
    @Expose @SerializedName("current_location") CURRENT_LOCATION
}
