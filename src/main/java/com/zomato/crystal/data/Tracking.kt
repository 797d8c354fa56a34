/*
 * Groups the tracking payloads for the close, impression, openCrystal and pipPermission events.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * None of the four fields has a default, so code building this directly must supply all of them,
 * though each may be null. Every field is var and can be replaced later.
 */
data class Tracking(
    @Expose
    @SerializedName("close")
    var closeTrackingData: TrackingData?,
    @Expose
    @SerializedName("impression")
    var impression: TrackingData?,
    @Expose
    @SerializedName("open_crystal")
    var openCrystal: TrackingData?,
    @Expose
    @SerializedName("pip_permission")
    var pipPermission: TrackingData?
) : Serializable
