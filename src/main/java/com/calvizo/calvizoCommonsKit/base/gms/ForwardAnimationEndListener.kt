package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the primary set (route growth, then pulse). CrystalMapView starts only the primary
 * set; when it ends, the secondary set (colour change, then pulse) is started.
 */
class ForwardAnimationEndListener(private val state: PolylineAnimationState) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (state.removed) return
        state.secondaryAnimator?.start()
    }
}
