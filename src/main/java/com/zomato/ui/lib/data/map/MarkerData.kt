package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** One pin on a map: where it stands, its icon and its label tag. */
data class MarkerData(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("marker_icon") @Expose val markerIcon: MarkerIconData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null
) : Serializable
