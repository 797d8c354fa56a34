package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The callback is read at each animation stage, so changing it mid-animation affects the later
 * stages.
 */
class AnimationHelper(var callback: RefreshCallbacks?) {
    /**
     * scale animation of a view, followed by a spring back
     * @param responsiveView view to which the animation needs to be applied
     * @param fromScale scale reached by the first animation, also the base of the spring scale
     * @param midScale linear factor of the spring scale
     * @param endScale quadratic factor of the spring scale
     */
    fun scaleView(responsiveView: View?, fromScale: Float, midScale: Float, endScale: Float) {
        // Any failure while starting the animation is swallowed, and the view is left unanimated.
        try {
            if (responsiveView == null)
                return
            val scaleAnim = ScaleAnimation(1f, fromScale,
                    1f, fromScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
            scaleAnim.duration = 100
            scaleAnim.setAnimationListener(ScaleAnimationListener(fromScale, midScale, endScale, responsiveView, this))
            responsiveView.startAnimation(scaleAnim)
        } catch (e: Exception) {
            // do nothing
        }

    }

    companion object {

        /**
         * shakes the view horizontally for the given duration
         */
        @JvmStatic
        fun shakeAnimation(view: ZTextView, duration: Long) {
            // The keyframes shrink in amplitude (25, 25, 15, 6) and end at 0, so the view settles
            // back where it started.
            val anim = ObjectAnimator.ofFloat(view, "translationX",
                0f, 25f, 0f, 25f,
                0f, 15f, 0f, 6f, 0f)
            anim.duration = duration
            anim.start()
        }

        /**
         * layout animation applied on recyclerview, resourceId being the layout animation resource
         */
        fun applyLayoutAnimation(resourceId: Int, recyclerView: RecyclerView?, duration: Long? = null) {
            if (recyclerView == null) {
                return
            }
            val context = recyclerView.context
            val layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, resourceId)
            duration?.let {
                layoutAnimationController.animation.duration = it
            }
            recyclerView.apply {
                layoutAnimation = layoutAnimationController
            }
        }
    }
}
