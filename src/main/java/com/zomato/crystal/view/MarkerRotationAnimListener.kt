/*
 * Moves and rotates the rider marker on each frame of a ValueAnimator. If the fragment has no
 * activity, the listener reports a "view_destroyed" ping status and cancels. On the final frame,
 * or when more than one ping is counted, it only decrements mapFragment.pingCount and clears
 * GeoUtils.isOffRoute; in the second case it also cancels the animator. Otherwise it finds the
 * snappedPath segment that holds the animated fraction and interpolates the position along it. It
 * eases the bearing toward that segment's direction, updates the marker and can redraw the route.
 * It shares state through mapFragment (pingCount, lastBearing, lastPosition) and through GeoUtils
 * (lastBearing, paused).
 */
package com.zomato.crystal.view

import android.animation.ValueAnimator
import com.zomato.commons.ZLatLng
import com.zomato.crystal.util.GeoUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Animation update listener for rider marker rotation/position.
 *
 * Manages smooth rider marker interpolation along the snapped path with bearing rotation.
 */
class MarkerRotationAnimListener(
    private val mapFragment: CrystalMapFragment,
    private val pingId: String?,
    private val resolvedPosition: ZLatLng,
    private val animDuration: Int,
    private val shouldRecalcRoute: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A null activity means the fragment is detached. The ping is reported with the last known
        // rider coordinates, and cancelling the animator stops later frames.
        if (mapFragment.activity == null) {
            val lat = mapFragment.riderData?.latitude
            val lng = mapFragment.riderData?.longitude
            mapFragment.trackPingStatus(pingId, lat, lng, "view_destroyed")
            animator.cancel()
            return
        }
        val fraction = animator.animatedFraction
        if (fraction == 1f) {
            mapFragment.pingCount--
            if (GeoUtils.isOffRoute) {
                GeoUtils.isOffRoute = false
            }
        } else {
            // With more than one ping pending, this animation gives up its count and stops, so the
            // marker stays where the previous frame put it.
            if (mapFragment.pingCount > 1) {
                mapFragment.pingCount--
                if (GeoUtils.isOffRoute) {
                    GeoUtils.isOffRoute = false
                }
                animator.cancel()
            } else {
                val targetLatLng = resolvedPosition
                mapFragment.lastLatLng = targetLatLng
                var targetIndex: Int? = null
                // segmentFractions is indexed alongside snappedPath, and n entries give n-1
                // segments. For example, [0, 0.4, 1.0] with fraction 0.5 matches segIdx 1, so
                // targetIndex is 2. A fraction on a shared boundary matches the earlier segment
                // because of the break.
                val segmentCount = mapFragment.segmentFractions.size - 1
                var segIdx = 0
                while (segIdx < segmentCount) {
                    if (fraction.toDouble() >= mapFragment.segmentFractions[segIdx]
                            && fraction.toDouble() <= mapFragment.segmentFractions[segIdx + 1]
                    ) {
                        targetIndex = segIdx + 1
                        break
                    }
                    segIdx++
                }
                // If no segment matches, for example with fewer than two fractions, the marker is
                // left unchanged for this frame.
                if (targetIndex != null) {
                    val segmentSize = mapFragment.segmentFractions[targetIndex] - mapFragment.segmentFractions[targetIndex - 1]
                    val fractionMinusPrevSegment = fraction.toDouble() - mapFragment.segmentFractions[targetIndex - 1]
                    // Continuing the example, segment 0.4..1.0 with fraction 0.5 gives segmentSize
                    // 0.6 and interpolationFraction (0.5-0.4)/0.6 ≈ 0.167.
                    val interpolationFraction = fractionMinusPrevSegment / segmentSize
                    // Latitude and longitude are blended linearly and separately, weighting the
                    // segment's end point by interpolationFraction.
                    val lng = (mapFragment.snappedPath[targetIndex].longitude * interpolationFraction
                            + mapFragment.snappedPath[targetIndex - 1].longitude * (1 - interpolationFraction))
                    val lat = (mapFragment.snappedPath[targetIndex].latitude * interpolationFraction
                            + mapFragment.snappedPath[targetIndex - 1].latitude * (1 - interpolationFraction))
                    val currentPosition = ZLatLng(lat, lng)
                    // Both bearings are truncated to whole degrees and reduced modulo 360 before
                    // blending.
                    val fromBearing = (GeoUtils.lastBearing.toInt() % 360).toDouble()
                    var toBearing = (GeoUtils.bearingBetween(
                        mapFragment.snappedPath[targetIndex - 1],
                        mapFragment.snappedPath[(targetIndex)]
                    ).toInt() % 360).toDouble()

                    // Turns of under 10 degrees are halved by aiming at the midpoint. For example,
                    // from 100 to 106 gives a target of 103.
                    if (abs((toBearing - fromBearing) % 360) < 10.0) {
                        toBearing = (fromBearing + toBearing) / 2
                        toBearing %= 360
                    }

                    // Turns longer than 180 degrees are unwrapped so the blend goes the short way
                    // round. From 350 to 10, the target becomes (360-350+10)+350 = 370, a
                    // 20-degree turn. From 10 to 350, it becomes -10.
                    if (abs(fromBearing - toBearing) > 180
                        && fromBearing > toBearing
                    ) {
                        toBearing = (360 - fromBearing + toBearing) + fromBearing
                    } else if (abs(fromBearing - toBearing) > 180
                        && fromBearing < toBearing
                    ) {
                        toBearing = -(360 - toBearing)
                    }

                    val totalDuration = animDuration.toDouble()
                    // The turn finishes within min(1000 ms, 20% of the duration) of entering the
                    // segment. With a duration of 3000, the threshold is 600. With segmentSize 0.5
                    // and interpolationFraction 0.2, 300 ms have elapsed, so animProgress is 0.5.
                    val threshold = min(1000.0, totalDuration * 0.2)
                    val animProgress: Double
                    val segmentDuration = segmentSize * totalDuration
                    if (interpolationFraction > (threshold / segmentDuration)) {
                        animProgress = 1.0
                    } else {
                        animProgress = segmentSize * interpolationFraction * totalDuration / threshold
                    }
                    val v1 = toBearing * animProgress
                    val newBearing = (1.0 - animProgress) * fromBearing + v1
                    // GeoUtils.paused is held for the whole update, and any frame that finds it
                    // set skips all marker changes.
                    if (!GeoUtils.paused) {
                        GeoUtils.paused = true

                        // Adding 360 before the modulo brings unwrapped negative bearings such as
                        // -10 back to 350.
                        val bearingFloat = ((newBearing + 360).toInt() % 360).toFloat()

                        if (bearingFloat != mapFragment.lastBearing) {
                            mapFragment.lastBearing = bearingFloat

                            mapFragment.riderMarker?.setRotation(bearingFloat)

                            bearingFloat?.let {
                                // The info-window anchor is rotated around the marker's centre. At
                                // bearing 0 it is (0.5, 0), the top centre. At 90 it is (0, 0.5).
                                val rad = -it * PI / 180

                                val cosRad = cos(rad)
                                val sinRad = sin(rad)

                                val xAnchor = 0.5 + 0.5 * sinRad
                                val yAnchor = 0.5 - 0.5 * cosRad

                                if (mapFragment.tagData != null) {
                                    mapFragment.riderMarker?.setInfoWindowAnchor(xAnchor.toFloat(), yAnchor.toFloat())
                                }
                            }
                        }
                        // This value is stored even when the rotation did not change, and it
                        // becomes the next frame's fromBearing.
                        GeoUtils.lastBearing = ((newBearing + 360).toInt() % 360).toDouble()
                        // The position is applied only when both coordinates are positive and it
                        // differs from the last position set.
                        if (currentPosition.latitude > 0.0 && currentPosition.longitude > 0.0 && (currentPosition.toLatLng() != mapFragment.lastPosition)) {
                            mapFragment.lastPosition = currentPosition.toLatLng()
                            mapFragment.riderMarker?.setPosition(currentPosition.toLatLng())
                            mapFragment.riderInfoMarker?.setPosition(currentPosition.toLatLng())
                        }

                        val updatedPath = mutableListOf<ZLatLng?>()
                        updatedPath.add(currentPosition)
                        for (index in targetIndex..<(mapFragment.snappedPath.size)) {
                            updatedPath.add(mapFragment.snappedPath[index])
                        }

                        mapFragment.riderMarker?.setAnchor(0.5f, 0.5f)

                        // The marker's position, or (0, 0) when there is no marker, is inserted
                        // into routePoints, and the result is drawn as the new route.
                        if (shouldRecalcRoute) {
                            val newRoutePoints = GeoUtils.insertPointIntoPath(
                                mapFragment.riderMarker?.position?.let { ZLatLng(it) } ?: ZLatLng(0.0, 0.0),
                                mapFragment.routePoints, true
                            )
                            mapFragment.drawRoute(newRoutePoints)
                        }

                        GeoUtils.paused = false
                    }
                }
            }
        }
    }
}
