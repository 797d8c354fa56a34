/*
 * Groups top and bottom container data with tracking data under snake_case JSON keys; every field
 * is nullable and mutable, so readers must null-check each.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PIPData(
    @Expose
    @SerializedName("top_container")
    var topContainer: TopContainer?,
    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: BottomContainer?,
    @Expose
    @SerializedName("pip_tracking")
    var tracking: Tracking?
) : Serializable
