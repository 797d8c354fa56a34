/*
 * Gson-mapped map marker with a position, distance covered, a circle, a tag, info-window content,
 * an icon, a type, a zoom-exclusion flag, a raw path and tracking data. Every constructor
 * parameter has a default, so the class also has a no-arg constructor, and JSON keys that are
 * missing keep those defaults, such as shouldExcludeInZoom staying false. pathLatLngs turns the
 * raw path into ZLatLng points when it is read, and toString lists every field.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class MarkerData2(
    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null,
    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null,
    @Expose
    @SerializedName("distance_covered")
    var aerialPathCovered: Double? = null,
    @Expose
    @SerializedName("circle")
    val circle: MarkerCircleData? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,
    @Expose
    @SerializedName("info_title")
    val infoTitle: TextData? = null,
    @Expose
    @SerializedName("is_marker_info_window")
    var isMarkerInfoWindow: Boolean? = false,
    @Expose
    @SerializedName("marker_view_data")
    var infoWindowData: MarkerInfoWindowData? = null,
    @Expose
    @SerializedName("icon")
    val icon: ImageData? = null,
    @Expose
    @SerializedName("type")
    val type: MarkerType? = null,
    @Expose
    @SerializedName("should_exclude_in_zoom")
    val shouldExcludeInZoom: Boolean = false,
    @Expose
    @SerializedName("path")
    var pathResponse: ArrayList<Location>? = null,
    @Expose
    @SerializedName("ping_data")
    val trackingData: TrackingData? = null,
) {

    /**
     * Built fresh from pathResponse on every read, so later edits to that list appear on the next
     * access, and edits to the returned list never reach pathResponse; a null path yields an empty
     * list.
     */
    val pathLatLngs: ArrayList<ZLatLng>
        get() {
            val points = ArrayList<ZLatLng>(0)
            pathResponse?.let { locations ->
                locations.forEach {
                    // Each Location becomes one point, in list order, with latitude passed before
                    // longitude.
                    points.add(ZLatLng(it.latitude, it.longitude))
                }
            }
            return points
        }

    override fun toString(): String =
        "MarkerData(longitude=$longitude, latitude=$latitude, aerialPathCovered=$aerialPathCovered, circle=$circle" +
            ", tag=$tag, infoTitle=$infoTitle, isMarkerInfoWindow=$isMarkerInfoWindow, infoWindowData=$infoWindowData" +
            ", icon=$icon, type=$type, shouldExcludeInZoom=$shouldExcludeInZoom, pathResponse=$pathResponse" +
            ", trackingData=$trackingData)"
}
