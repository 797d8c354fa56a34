/*
 * Describes one route line on the map: a typed, encoded polyline string, plus a flag for leaving
 * it out of the zoom bounds.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MapPathData(
    @SerializedName("type") @Expose var type: PathType? = null,
    @SerializedName("polyline") @Expose var polyline: String? = null,
    @SerializedName("should_exclude_in_zoom") @Expose val shouldExcludeInZoom: Boolean = false
) : Serializable
