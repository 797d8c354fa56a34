package com.zomato.crystal.data

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the animator that grows the background route line point by point
 * (PolylineManager.setRouteIncreaseForward): the line is shown when the growth starts.
 */
class RouteForwardAnimatorListener(private val manager: PolylineManager) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        manager.primaryPolyline?.isVisible = true
    }
}
