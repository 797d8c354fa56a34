package com.zomato.crystal.data

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the progress animator that fills the foreground route line: when it ends, the
 * foreground line covers the whole route the background line holds.
 */
class RouteProgressAnimatorListener(private val manager: PolylineManager) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val routePoints = manager.primaryPolyline?.points ?: return
        manager.secondaryPolyline?.points = routePoints
    }
}
