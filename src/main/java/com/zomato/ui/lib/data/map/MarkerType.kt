/*
 * Enumerates map marker kinds; Gson reads each constant from its lowercase JSON name, so
 * "current_location" becomes CURRENT_LOCATION.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Marker type enum
 */
enum class MarkerType {
    @SerializedName("rider")
    @Expose
    RIDER,

    @SerializedName("source")
    @Expose
    SOURCE,

    @SerializedName("destination")
    @Expose
    DESTINATION,

    @SerializedName("current_location")
    @Expose
    CURRENT_LOCATION
}
