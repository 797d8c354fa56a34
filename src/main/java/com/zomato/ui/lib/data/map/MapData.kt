/*
 * Map contents read from JSON: the marker pins and the straight aerial paths, each list null when
 * absent.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapData(
    @SerializedName("marker_list") @Expose val markerList: List<MarkerData>? = null,
    @SerializedName("aerial_paths") @Expose val aerialPaths: List<AerialPathData>? = null
) : Serializable
