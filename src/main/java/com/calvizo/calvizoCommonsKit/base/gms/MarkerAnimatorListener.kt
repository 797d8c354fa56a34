/*
 * Reacts only to the end of a rider marker animation. When path points exist and forceUpdate is
 * false, it redraws the route and refits the camera. Then, if owner.activity is non-null, it
 * refreshes the accuracy circle and shows or hides the info window depending on whether tagData is
 * set.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.Animator

class MarkerAnimatorListener
/**
 * Listen to rider animation end events. The polyline is only redrawn when [forceUpdate] is false.
 */
constructor(val owner: DeliveryMapFragment, toString: String?, val forceUpdate: Boolean) :
        Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        owner.riderMarker?.position
        owner.riderMarker?.position
        owner.pathPoints?.takeIf { it.isNotEmpty() && !forceUpdate }?.let {
            owner.updatePolyline(it)
            owner.fitCameraToBounds()
        }
        if (owner.activity == null) {
            return
        }
        owner.customerData?.let { owner.updateAccuracyCircle(it) }
        if (owner.tagData != null) {
            owner.riderMarker?.showInfoWindow()
        } else owner.riderMarker?.let { if (it.isInfoWindowShown()) owner.riderMarker?.hideInfoWindow() }
    }

    override fun onAnimationStart(animation: Animator) {// no-op
    }

    override fun onAnimationCancel(animation: Animator) { /* no-op */
    }

    override fun onAnimationRepeat(animation: Animator) { /* no-op */
    }
}
