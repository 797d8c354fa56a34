/*
 * Snaps a location onto a polyline. nearestPointOnSegment projects a point onto one segment,
 * clamped to its ends; the path methods scan each consecutive pair, keep the segment CommonUtils2
 * reports as nearest, and return its projected point or a new list split there.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.ZLatLng

object GeoPathUtils {

    @JvmField
    var slowIntervalMs: Int = 60000
    @JvmField
    var fastIntervalMs: Int = 30000

    @JvmField
    var sumValue = 0.0
    @JvmField
    var smoothingFactor = 0.5
    @JvmField
    var lastUpdateTime: Long = 0
    @JvmField
    var minIntervalMs: Int = 1000
    @JvmField
    var maxIntervalMs: Int = 1000
    @JvmField
    var startTimeMillis: Long = System.currentTimeMillis()
    @JvmField
    var enabled: Boolean = true
    @JvmField
    var resolvedFlag: Boolean = false

    // === Core

    @JvmStatic
    fun nearestPointOnSegment(point: ZLatLng, start: ZLatLng, end: ZLatLng): ZLatLng {
        // Equal endpoints would make the denominator below zero, so the degenerate segment returns
        // start.
        if (start == end) {
            return start
        }

        // === Vars

        val lat1 = Math.toRadians(point.latitude)
        val lon1 = Math.toRadians(point.longitude)
        val lat2 = Math.toRadians(start.latitude)
        val lon2 = Math.toRadians(start.longitude)
        val lat3 = Math.toRadians(end.latitude)
        val lon3 = Math.toRadians(end.longitude)

        // === Dot product

        val ab_lat = lat3 - lat2
        // Radian differences are used as planar x/y; a point midway between start and end gives d
        // = 0.5.
        val ab_lon = lon3 - lon2

        // Position of the projected point along the segment, 0 at start and 1 at end
        val d = ((lon1 - lon2) * ab_lon + (lat1 - lat2) * ab_lat) /
            (ab_lon * ab_lon + ab_lat * ab_lat)

        // == Apply bounds

        if (d <= 0.0) {
            return start
        }
        // A projection beyond the end clamps to end, as one before start clamps to start.
        if (d >= 1.0) {
            return end
        }

        // === Compute result point

        val startLat = start.latitude
        // Interpolates in degrees with the same d, as degree-to-radian conversion is linear. E.g.
        // start (10, 20), end (12, 24), d = 0.25 gives (10.5, 21).
        val latitude = (end.latitude - startLat) * d + startLat
        val startLon = start.longitude
        val longitude = (end.longitude - startLon) * d + startLon
        return ZLatLng(latitude, longitude)
    }

    @JvmStatic
    fun nearestPointOnPath(location: ZLatLng, path: List<ZLatLng>?): ZLatLng {
        if (path == null) {
            return location
        }
        var closest: ZLatLng = location
        // -1.0 means no segment checked yet; paths under two points skip the loop and return
        // location.
        var distance = -1.0

        for (i in 0..<path.size - 1) {
            val dx = CommonUtils2.distanceFromPointToSegment(
                location.toLatLng(),
                path[i].toLatLng(),
                path[i + 1].toLatLng()
            )
            if (distance == -1.0 || dx < distance) {
                closest = nearestPointOnSegment(location, path[i], path[i + 1])
                distance = dx
            }
        }
        return closest
    }

    /**
     * Splits at the projection P on nearest segment i: write false gives path[0..i] then P, write
     * true gives P then path[i+1..]. For A, B, C nearest on B–C: false gives A, B, P; true gives
     * P, C.
     */
    @JvmStatic
    fun insertPointIntoPath(location: ZLatLng, path: List<ZLatLng>?, write: Boolean): ArrayList<ZLatLng> {
        var closest: ZLatLng = location
        var index = 0
        var distance = -1.0
        val newPath = ArrayList<ZLatLng>()

        if (path == null) {
            newPath.add(location)
            return newPath
        }

        for (i in 0..<path.size - 1) {
            val dx = CommonUtils2.distanceFromPointToSegment(
                location.toLatLng(),
                path[i].toLatLng(),
                path[i + 1].toLatLng()
            )
            if (distance == -1.0 || dx < distance) {
                closest = nearestPointOnSegment(location, path[i], path[i + 1])
                distance = dx
                index = i
            }
        }

        // Under two points closest stays location and index 0: one point gives [path[0], location]
        // here and [location] when write is true; an empty path gives [location].
        if (!write) {
            if (!path.isEmpty() && index >= 0) {
                for (i in 0..index) {
                    newPath.add(path[i])
                }
            }
            newPath.add(closest)
        } else {
            newPath.add(closest)
            if (!path.isEmpty()) {
                for (i in index + 1..<path.size) {
                    newPath.add(path[i])
                }
            }
        }

        return newPath
    }
}
