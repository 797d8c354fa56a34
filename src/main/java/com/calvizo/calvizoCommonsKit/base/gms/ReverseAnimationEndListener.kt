package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the secondary set (colour change, then pulse): when it ends, the primary set is
 * started again, so the two sets take turns while the route is shown, until cancelAndRemove
 * marks the state removed.
 */
class ReverseAnimationEndListener(private val state: PolylineAnimationState) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (state.removed) return
        // The primary line grows again from the route's first point.
        state.primaryPolyline?.let { it.points = it.points.take(1) }
        state.primaryAnimator?.start()
    }
}
