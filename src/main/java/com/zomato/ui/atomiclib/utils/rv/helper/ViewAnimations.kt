/*
 * Builds ObjectAnimator and AnimatorSet instances that fade, scale, translate and shake a View,
 * all through the FACTORY companion. Each builder only configures its animator and returns it, so
 * the caller must start it. fadeIn and scaleX make a hidden view VISIBLE as soon as they are
 * called. fadeOut can hide the view when it ends by using HideOnAnimationEndListener.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class ViewAnimations private constructor() {

    companion object FACTORY {
        /**
         * Shared interpolator instances; shake uses LINEAR and DECELERATE.
         */
        val ACCELERATE =
            AccelerateInterpolator()
        val DECELERATE =
            DecelerateInterpolator()
        val LINEAR = LinearInterpolator()

        fun fadeIn(
            view: View,
            duration: Long = 300L
        ): ObjectAnimator {
            // Visibility changes when the animator is built, not when it starts; the view shows at
            // its current alpha until start, then jumps to alpha 0.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                this.duration = duration
            }
        }

        @JvmStatic
        fun fadeOut(
            view: View,
            duration: Long = 300L,
            hideOnEnd: Boolean = false
        ): ObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            // The listener sets the view GONE at the end; alpha is left at 0, and a later fadeIn
            // sets it again from 0.
            if (hideOnEnd) {
                addListener(HideOnAnimationEndListener(view))
            }
            this.duration = duration
        }

        fun scaleX(
            view: View,
            duration: Long,
            vararg values: Float
        ): ObjectAnimator {
            val visibility =
                view.visibility
            // Unlike scaleY and scaleXY, this first makes a hidden view visible.
            if (visibility == View.INVISIBLE || visibility == View.GONE) {
                view.visibility = View.VISIBLE
            }
            return ObjectAnimator.ofFloat(
                view,
                View.SCALE_X,
                *values
            ).apply {
                this.duration = duration
            }
        }

        @JvmStatic
        fun scaleXY(
            view: View,
            duration: Long,
            vararg values: Float
        ): AnimatorSet {
            val scaleAnimationX: ObjectAnimator =
                ObjectAnimator.ofFloat(view, View.SCALE_X, *values)
            val scaleAnimationY: ObjectAnimator =
                ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            return AnimatorSet()
                .apply {
                    this.playTogether(
                        scaleAnimationX,
                        scaleAnimationY
                    )
                    // The set's duration is applied to both child animators, so both axes run for
                    // the same time.
                    this.duration = duration
                }
        }

        fun scaleY(
            view: View,
            duration: Long,
            vararg values: Float
        ): ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values).apply {
            this.duration = duration
        }

        fun translateX(
            view: View,
            duration: Long,
            interpolator: Interpolator,
            vararg values: Float
        ): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *values).apply {
                this.duration = duration
                this.interpolator = interpolator
            }

        fun translateY(
            view: View,
            duration: Long,
            interpolator: Interpolator?,
            vararg deltas: Float
        ): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *deltas).apply {
                this.duration = duration
                // When the interpolator is null, the animator keeps its default one.
                interpolator?.let {
                    this.interpolator = it
                }
            }

        /**
         * Creates an animation which shakes the view back and forth horizontally by moving alternatively right and
         * left
         *
         * @param translation Horizontal pixel amount to shake by
         * @param cycles Number of times which the animation is to loop over
         * @param target The [View] this object is associated with
         * @return [AnimatorSet] which contains the animation
         */
        @JvmStatic
        fun shake(
            translation: Float,
            cycles: Int,
            target: View
        ): AnimatorSet {
            // Total time is 50ms + 150ms × (cycles + 1) + 150ms, because repeatCount adds cycles
            // repeats after the first run; cycles 2 gives 650ms.
            val initAnimation = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_X,
                0f,
                translation
            ).also {
                it.interpolator = LINEAR
                it.duration = 50L
            }

            // Each run goes from translation to -translation and back, so it ends where
            // initAnimation stopped and the sequence stays continuous.
            val shakeAnimation = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_X,
                translation,
                -translation,
                translation
            ).also {
                it.duration = 150L
                it.interpolator = LINEAR
                it.repeatCount = cycles
            }

            // Eases from translation back to 0, so the view comes to rest at its starting place.
            val endAnimation = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, translation, 0f)
                .also {
                    it.interpolator = DECELERATE
                    it.duration = 150L
                }

            return AnimatorSet().also {
                it.playSequentially(
                    initAnimation,
                    shakeAnimation,
                    endAnimation
                )
            }
        }
    }
}
