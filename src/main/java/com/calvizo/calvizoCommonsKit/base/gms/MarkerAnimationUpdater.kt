/*
 * Moves the rider marker frame by frame from a ValueAnimator. Each update maps the animated
 * fraction onto one segment of owner.animatedPath, using the breakpoints in
 * owner.segmentFractions, and interpolates a position. It then eases the marker's rotation toward
 * that segment's bearing. State is shared with the owner (pathVersion, lastZoom, currentPosition,
 * markers) and with GeoPathUtils, whose sumValue carries the last applied rotation between frames
 * and whose resolvedFlag fences the update body.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.ValueAnimator
import com.zomato.commons.ZLatLng
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.min

class MarkerAnimationUpdater
/**
 * Moves and rotates the rider marker along the animated path; when [followCamera] is set the
 * route polyline is refreshed as well.
 */
constructor(
        val owner: DeliveryMapFragment,
        val target: ZLatLng?,
        val durationMs: Int,
        val followCamera: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val target = target
        val durationMs = durationMs
        val followCamera = followCamera

        // If the owner has no activity, the animation cancels itself before touching any marker.
        if (owner.activity == null) {
            animation.cancel()
            return
        }
        val value = animation.animatedFraction
        if (value == 1.0f) {
            --owner.pathVersion
            if (GeoPathUtils.enabled) {
                GeoPathUtils.enabled = false
            }
        } else if (owner.pathVersion > 1) {
            --owner.pathVersion
            if (GeoPathUtils.enabled) {
                GeoPathUtils.enabled = false
            }
            animation.cancel()
        } else {
            owner.previousPosition = target
            // segmentFractions holds rising breakpoints, one per path vertex, and the loop looks
            // for the i where fractions[i] <= value <= fractions[i+1]. For [0, 0.25, 1] and value
            // 0.5, i is 1.
            for (i in 0 until owner.segmentFractions.size - 1) {
                if (value >= owner.segmentFractions[i]) {
                    if (value > owner.segmentFractions[i + 1]) {
                        continue
                    }
                    val segmentBase = owner.segmentFractions[i + 1] - owner.segmentFractions[i]
                    // Continuing that example, segmentBase is 0.75 and segmentFraction is (0.5 -
                    // 0.25) / 0.75 = 0.33, the share of segment i already covered.
                    val segmentFraction = (value - owner.segmentFractions[i]) / segmentBase
                    // this will be between 0-1
                    // x = x1 + f * (x2 - x1);
                    // y = y1 + f * (y2 - y1);
                    val intermediateLng = segmentFraction * owner.animatedPath[i + 1].longitude + (1 - segmentFraction) * owner.animatedPath[i].longitude
                    val intermediateLat = segmentFraction * owner.animatedPath[i + 1].latitude + (1 - segmentFraction) * owner.animatedPath[i].latitude
                    val roadPoint = ZLatLng(intermediateLat, intermediateLng)

                    // this is to handle rotation of the marker
                    val sumValue = (GeoPathUtils.sumValue.toInt() % 360).toDouble()
                    val lat1 = owner.animatedPath[i].latitude
                    val long1 = owner.animatedPath[i].longitude
                    val lat2 = owner.animatedPath[i + 1].latitude
                    val long2 = owner.animatedPath[i + 1].longitude

                    // The bearing is measured clockwise from north, and the branch is chosen by
                    // quadrant: 1 degree north and 1 east gives 45, and 1 south and 1 east gives
                    // 135. Equal latitudes give 90 or 270, because atan of infinity is 90.
                    val diffLat = abs(lat1 - lat2)
                    val difflon = abs(long1 - long2)

                    // Formula for finding angle PI=(dLon/dLat)

                    val angle =
                            if (lat1 < lat2 && long1 < long2) {
                                Math.toDegrees(atan(difflon / diffLat)).toFloat()
                            } else if (lat1 >= lat2 && long1 < long2) {
                                (90 - Math.toDegrees(atan(difflon / diffLat)) + 90).toFloat()
                            }
                            else if (lat1 >= lat2 && long1 >= long2) {
                                (Math.toDegrees(atan(difflon / diffLat)) + 180).toFloat()
                            }
                            else if (lat1 < lat2 && long1 >= long2) {
                                (90 - Math.toDegrees(atan(difflon / diffLat)) + 270).toFloat()
                            } else {
                                -1f
                            }

                    val bearing = angle

                    var to: Double = (bearing.toInt() % 360).toDouble()
                    // Small turns are averaged: with sumValue 40 and a bearing of 45, to becomes
                    // 42.5.
                    if (abs((to - sumValue) % 360) < 10) {
                        // if the difference is under 10 deg, average between
                        // current and final rot value
                        to = ((to + sumValue) / 2) % 360
                    }
                    // Differences over 180 are rewritten so that the marker turns the short way.
                    // With sumValue 350 and to 10, to becomes 370, a 20-degree turn; with sumValue
                    // 10 and to 350, to becomes -10.
                    val rotationDiff = sumValue - to
                    if (abs(rotationDiff) > 180 && sumValue > to) {
                        to = 360 - sumValue + to + sumValue
                    } else if (abs(rotationDiff) > 180 && sumValue < to) {
                        to = -(360 - to)
                    }
                    // The turn takes a fifth of the duration, capped at 1000 ms. With durationMs
                    // 2000 and segmentBase 0.5, the turn lasts 400 ms and rotInCenterFrac is 0.4;
                    // at segmentFraction 0.2, p is 0.5.
                    val rotationDuration = min(1000.0, 0.2 * durationMs)
                    val rotInCenterFrac = rotationDuration / (segmentBase * durationMs)
                    val p =
                            if (segmentFraction > rotInCenterFrac) 1.0
                            else ((segmentFraction * segmentBase * durationMs) / rotationDuration)
                    // interpolate between the current and the target rotation
                    val newRot = (1 - p) * sumValue + to * p
                    // The body runs only while resolvedFlag is false. The flag is set here and
                    // cleared at the end, so a frame that finds it set only breaks out of the
                    // loop.
                    if (!GeoPathUtils.resolvedFlag) {
                        GeoPathUtils.resolvedFlag = true
                        ((newRot + 360).toInt() % 360).let {
                            // Adding 360 before the modulo brings the short-way targets back into
                            // 0..359, so -10 becomes 350 and 370 becomes 10.
                            val finalAngle = it.toFloat()
                            // lastZoom holds the last rotation applied to the rider marker, so an
                            // unchanged angle skips the marker calls.
                            if (owner.lastZoom != finalAngle) {
                                owner.lastZoom = finalAngle
                                owner.riderMarker?.rotation = finalAngle
                                finalAngle.let { rot ->
                                    // keep the info window anchored to the rotated marker
                                    val rad = -1f * rot * Math.PI / 180
                                    // The anchor lies on a circle of radius 0.5 around the marker
                                    // centre and turns against the marker's rotation: 0 degrees
                                    // gives (0.5, 0) and 90 degrees gives (0, 0.5).
                                    val sin = Math.sin(rad)
                                    val cos = Math.cos(rad)
                                    val x = 0.5 * sin + 0.5
                                    val y = -((0.5 * cos) - 0.5)
                                    if (owner.tagData != null) {
                                        owner.riderMarker?.setInfoWindowAnchor(x.toFloat(), y.toFloat())
                                    }
                                }
                            }
                            GeoPathUtils.sumValue = it.toDouble()
                        }
                        // Only a changed position is applied, both to the two markers and to
                        // owner.currentPosition.
                        if (!(roadPoint.latitude == 0.0 && roadPoint.longitude == 0.0) && roadPoint.toLatLng() != owner.currentPosition) { // skip points at 0,0
                            val position = roadPoint.toLatLng()
                            owner.currentPosition = position
                            owner.riderMarker?.position = position
                            owner.riderInfoMarker?.position = position
                        }
                        val updatedPathPoints: MutableList<ZLatLng> = ArrayList()
                        updatedPathPoints.add(roadPoint) // adding most recent location
                        for (j in i + 1 until owner.animatedPath.size) {
                            updatedPathPoints.add(owner.animatedPath[j]) // adding the remaining points
                        }

                        owner.riderMarker?.setAnchor(0.5f, 0.5f)

                        // insert the marker's current position into the path
                        if (followCamera) {
                            // Without a rider marker, (0, 0) is passed to insertPointIntoPath in
                            // place of the marker's position.
                            owner.updatePolyline(
                                    GeoPathUtils.insertPointIntoPath(
                                            owner.riderMarker?.position?.let { ZLatLng(it) }
                                                    ?: ZLatLng(
                                                            0.0,
                                                            0.0
                                                    ),
                                            owner.pathPoints,
                                            true
                                    )
                            )
                        }
                        GeoPathUtils.resolvedFlag = false
                    }
                    // Only one segment is handled per frame; at a shared breakpoint, the lower
                    // segment wins.
                    break
                }
            }
        }
    }
}
