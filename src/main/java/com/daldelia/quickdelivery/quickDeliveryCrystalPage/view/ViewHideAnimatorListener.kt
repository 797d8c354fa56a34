/*
 * Sets the given view to GONE once the animation ends, so it is hidden and no longer takes layout
 * space.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewHideAnimatorListener(val view :View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility= View.GONE
    }
}
