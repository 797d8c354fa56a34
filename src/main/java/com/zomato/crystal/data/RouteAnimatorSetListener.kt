package com.zomato.crystal.data

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the primary animator set (route growth, then fill): when it ends, the background
 * route line is left in its faded colour.
 */
class RouteAnimatorSetListener(private val manager: PolylineManager) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        manager.primaryPolyline?.color = PolylineManager.fadedBlueColor
    }
}
