/*
 * Updates view visibility when an animation ends, using the progress value the listener was built
 * with.
 */
package com.library.zomato.ordering.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.atom.ZProgressBar

class ProgressAnimatorListener(
    @JvmField val progress: Int,
    @JvmField val progressBar: ZProgressBar,
    @JvmField val targetView: View
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // At 100 or more both views are hidden; below that only the bar is made visible, e.g. 99
        // leaves targetView unchanged.
        if (progress >= 100) {
            progressBar.visibility = View.GONE
            targetView.visibility = View.GONE
        } else {
            progressBar.visibility = View.VISIBLE
        }
    }
}
