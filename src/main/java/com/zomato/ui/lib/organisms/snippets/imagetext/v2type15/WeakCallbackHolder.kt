/*
 * Runs a scale-in animation on an image view and reports its end, through
 * WeakAnimationEndListener, to a weakly referenced callback, so the running animation does not
 * keep that callback reachable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import java.lang.ref.WeakReference

class WeakCallbackHolder(val callback: WeakReference<AnimationFinishCallback>?) {
    fun startScaleAnimation(
        view: ZRoundedImageView?,
        duration: Long
    ) {
        try {
            // A null view returns early, so no animation runs and the callback is never notified.
            val animationEndListener = WeakAnimationEndListener(this, view ?: return)

            // Grows from 30% to full size on both axes around the view's centre.
            val scaleAnim = ScaleAnimation(
                0.3f, 1.0f, 0.3f, 1.0f, // Start and end values for the X and Y axes
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnim.interpolator = DecelerateInterpolator()
            scaleAnim.duration = duration

            scaleAnim.setAnimationListener(animationEndListener)

            view.startAnimation(scaleAnim)
        } catch (e: Exception) {
            com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
        }
    }
}
