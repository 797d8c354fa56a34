/*
 * Runs the map refresh after a marker animation ends. It reports the rider marker's position under
 * sourceTag, may redraw the route, then updates the camera, the accuracy circle and the info
 * windows.
 */
package com.zomato.crystal.view

import android.animation.Animator

class MapMarkerAnimatorListener(
    val mapFragment: CrystalMapFragment,
    val sourceTag: String?,
    val refitBounds: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        mapFragment.run {

            trackPingStatus(sourceTag, riderMarker?.position?.latitude, riderMarker?.position?.longitude, null)

            // The route is redrawn only when there are route points and refitBounds is false. In
            // that case, updateCamera runs twice if an activity is present.
            routePoints?.takeIf { it.isNotEmpty() && !refitBounds }?.let { newRoutePoints ->
                drawRoute(newRoutePoints)
                updateCamera()
            }

            // The camera, accuracy circle and info window steps run only while the fragment has an
            // activity.
            activity?.run {
                updateCamera()
                customerData?.let { updateAccuracyCircle(it) }
                // Show the first available info window, otherwise hide the rider marker's shown one
                markerInfoWindowData?.let { showRestaurantInfoWindow() } ?: tagData?.run { showRiderInfoWindow() } ?: riderMarker?.run { if (isInfoWindowShown) hideInfoWindow() }
            }
        }
    }
}
