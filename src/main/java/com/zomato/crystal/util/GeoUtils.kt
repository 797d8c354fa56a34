/*
 * Snaps positions onto a route polyline and computes compass bearings between coordinates.
 * nearestPointOnPath scans every segment, keeps the one CommonUtils2.distanceFromPointToSegment
 * reports as closest, and projects the point onto it with nearestPointOnSegment.
 * insertPointIntoPath runs the same scan, then splices the projected point into the path, keeping
 * either the part before it or the part after it. The mutable fields hold shared ping, bearing and
 * animation settings, but no function in this object reads or writes them.
 */
package com.zomato.crystal.util

import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.ZLatLng

object GeoUtils {
    // Time between the last two accepted rider pings, in ms.
    var pingInterval = 0L
    var lastBearing = 0.0
    // Set while the rider is off the route (the move animates a straight segment); cleared when
    // that move animation finishes.
    var isOffRoute = true
    // Blocks re-entry while a marker rotation frame is applied.
    var paused = false
    // Server flag (map data's shouldSmoothenMap): rider pings are snapped to the route.
    var enabled = false
    /**
     * Set when the object is first accessed, not when a ping arrives.
     */
    var lastPingTime = System.currentTimeMillis()
    var maxAnimationDuration = 30000
    var maxPingInterval = 60000
    var minAnimationDuration = 1000
    var smoothingFactor = 0.5
    var isFirstUpdate = true
    var lastAnimationDuration = 1000

    /**
     * Projects p onto segment l1–l2, treating latitude and longitude as flat x and y, and clamps
     * the projection parameter u so the result stays on the segment. Converting to radians scales
     * every term equally, so u is the same as with degrees, and the interpolation uses the
     * original degree values. Example: l1=(0,0), l2=(0,2), p=(1,1) gives u=0.5 and returns (0,1).
     */
    fun nearestPointOnSegment(p: ZLatLng, l1: ZLatLng, l2: ZLatLng): ZLatLng {
        // Equal endpoints would make the denominator zero and u NaN, which fails both clamps and
        // would yield a NaN point.
        if (l1 == l2) return l1

        val x5: Double = Math.toRadians(p.latitude)
        val y5: Double = Math.toRadians(p.longitude)

        val x3: Double = Math.toRadians(l1.latitude)
        val y3: Double = Math.toRadians(l1.longitude)

        val x4: Double = Math.toRadians(l2.latitude)
        val y4: Double = Math.toRadians(l2.longitude)

        val deltaX2 = x4 - x3
        val deltaY2 = y4 - y3

        val u = ((x5 - x3) * deltaX2 + (y5 - y3) *  deltaY2) / (deltaX2 * deltaX2 + deltaY2 * deltaY2)

        return when {
            u <= 0 -> l1
            u >= 1 -> l2
            else -> ZLatLng(l1.latitude + u * (l2.latitude - l1.latitude),l1.longitude + u * (l2.longitude - l1.longitude))
        }
    }

    /**
     * Returns latlng unchanged when path is null or has fewer than two points, because the loop
     * range is then empty. On ties the earliest segment wins, since only a strictly smaller
     * distance replaces it. latlng must be non-null whenever there is a segment, or the !! throws.
     */
    fun nearestPointOnPath(latlng: ZLatLng?, path: List<ZLatLng>?): ZLatLng? {
        if (path == null) {
            return latlng
        }
        var nearestPoint = latlng
        // -1 marks that no segment has been measured yet.
        var minDistance = -1.0
        for (i in 0..path.size - 2) {
            val l1 = path[i]
            val l2 = path[i + 1]

            val distance = CommonUtils2.distanceFromPointToSegment(latlng!!.toLatLng(), l1.toLatLng(), l2.toLatLng())
            if (minDistance == -1.0 || distance < minDistance) {
                minDistance = distance
                nearestPoint = nearestPointOnSegment(latlng, l1, l2)
            }
        }
        return nearestPoint
    }

    /** @param appendToFront - append at the end if false else beginning
     */
    fun insertPointIntoPath(test: ZLatLng, path: List<ZLatLng>?, appendToFront: Boolean): ArrayList<ZLatLng> {
        // With fewer than two points the loop never runs, so test itself is used as the snapped
        // point and the nearest segment index stays 0.
        var nearestPoint: ZLatLng = test
        val finalPoints: ArrayList<ZLatLng> = ArrayList()
        if (path == null) {
            finalPoints.add(test)
            return finalPoints
        }
        var minDistance = -1.0
        var nearestSegmentIndex = 0
        for (i in 0..path.size - 2) {
            val l1 = path[i]
            val l2 = path[i + 1]

            val distance = CommonUtils2.distanceFromPointToSegment(test.toLatLng(), l1.toLatLng(), l2.toLatLng())
            if (minDistance == -1.0 || distance < minDistance) {
                minDistance = distance
                nearestSegmentIndex = i
                nearestPoint = nearestPointOnSegment(test, l1, l2)
            }
        }

        // Example: for path A,B,C,D with test closest to segment B–C (index 1), false gives A,B,P
        // and true gives P,C,D, where P is the snapped point.
        if (appendToFront.not()) {
            if (path.isNotEmpty() && nearestSegmentIndex >= 0) {
                for (i in 0..nearestSegmentIndex) {
                    finalPoints.add(path[i])
                }
            }
            finalPoints.add(nearestPoint)
        } else {
            finalPoints.add(nearestPoint)
            if (path.isNotEmpty()) {
                val lastIndex = path.size
                for (i in nearestSegmentIndex + 1 until lastIndex) {
                    finalPoints.add(path[i])
                }
            }
        }
        return finalPoints
    }

    // Bearing in degrees picked by quadrant; -1 when no quadrant matches
    fun bearingBetween(begin: ZLatLng, end: ZLatLng): Float {
        val latDiff = Math.abs(begin.latitude - end.latitude)
        val lngDiff = Math.abs(begin.longitude - end.longitude)

        return when {
            begin.latitude < end.latitude && begin.longitude < end.longitude ->
                Math.toDegrees(Math.atan(lngDiff / latDiff)).toFloat()
            begin.latitude >= end.latitude && begin.longitude < end.longitude ->
                (90 - Math.toDegrees(Math.atan(lngDiff / latDiff)) + 90).toFloat()
            begin.latitude >= end.latitude && begin.longitude >= end.longitude ->
                (Math.toDegrees(Math.atan(lngDiff / latDiff)) + 180).toFloat()
            begin.latitude < end.latitude && begin.longitude >= end.longitude ->
                (90 - Math.toDegrees(Math.atan(lngDiff / latDiff)) + 270).toFloat()
            else -> -1.0f
        }
    }

    /**
     * Same conversion as Math.toRadians, written as a formula; for example, 180 gives π.
     */
    fun toRadians(degrees: Double): Double {
        return degrees * Math.PI / 180
    }
}
