/*
 * Carries one map marker's position, appearance, route and ping data as Gson parses them, and
 * converts the stored route into map coordinates on request. Longitude, latitude, the covered
 * distance and the path are var, so callers can change them after parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.base.data.runnr.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Three keys differ from their fields: distance_covered fills aerialPathCovered,
 * rider_info_window_data fills infoWindowData and ping_data fills trackingData.
 * shouldExcludeInZoom defaults to false but stays nullable.
 */
data class MarkerData(
    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null,
    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null,
    @SerializedName("distance_covered")
    @Expose
    var aerialPathCovered: Double? = null,
    @SerializedName("circle")
    @Expose
    val circle: MarkerCircleData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("info_title")
    @Expose
    val infoTitle: TextData? = null,
    @SerializedName("rider_info_window_data")
    @Expose
    val infoWindowData: MarkerInfoWindowData? = null,
    @SerializedName("icon")
    @Expose
    val icon: ImageData? = null,
    @SerializedName("type")
    @Expose
    val type: MarkerType? = null,
    @SerializedName("should_exclude_in_zoom")
    @Expose
    val shouldExcludeInZoom: Boolean? = false,
    @SerializedName("path")
    @Expose
    var pathResponse: ArrayList<Location>? = null,
    @SerializedName("ping_data")
    @Expose
    val trackingData: TrackingData? = null
) : Serializable {
    /**
     * Builds a new list on every call, so changing the result never touches pathResponse. A null
     * path gives an empty list, never null.
     */
    fun getPathPoints(): ArrayList<ZLatLng> {
        val pathPoints: ArrayList<ZLatLng> = ArrayList(0)
        pathResponse?.forEach {
            // Copies each Location's coordinates in order, so two stored locations give two points
            // in the same order, latitude passed first.
            pathPoints.add(ZLatLng(it.latitude, it.longitude))
        }
        return pathPoints
    }
}
