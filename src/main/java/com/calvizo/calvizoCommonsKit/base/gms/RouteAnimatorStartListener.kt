package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the animator that grows the background route line point by point
 * (PolylineAnimationState.setRouteIncreaseForward): the line is shown when the growth starts.
 */
class RouteAnimatorStartListener(private val state: PolylineAnimationState) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        state.primaryPolyline?.isVisible = true
    }
}
