/*
 * Holds one map path read by Gson under the annotated keys: a path type, a mutable polyline
 * string, and a flag excluding it from zoom.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapPathData2(
    @Expose @SerializedName(value = "type") val type: PathType? = null,
    @Expose @SerializedName(value = "polyline") var polyline: String? = null,
    @Expose @SerializedName(value = "should_exclude_in_zoom") val shouldExcludeInZoom: Boolean = false
) {
    override fun toString(): String {
        return "MapPathData(type=$type, polyline=$polyline, shouldExcludeInZoom=$shouldExcludeInZoom)"
    }
}
