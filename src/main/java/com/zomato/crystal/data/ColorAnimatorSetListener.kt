package com.zomato.crystal.data

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listens to the secondary animator set (colour change, then fill): when it ends, the foreground
 * route line is left in its solid colour.
 */
class ColorAnimatorSetListener(private val manager: PolylineManager) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        manager.secondaryPolyline?.color = PolylineManager.solidBlueColor
    }
}
