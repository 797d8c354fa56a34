/*
 * Spawns a burst of live snapshot copies of one view inside a container and animates each copy
 * upward, sideways and fading, removing it when its animation ends. animateDuplicates reads the
 * count, container, view and start point from DuplicateViewAnimatorData, and does nothing if any
 * of them is null. Each copy gets its own random duration and rotation, so the copies drift apart
 * even though they all start together.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import kotlin.random.Random
import kotlin.random.nextLong

object DuplicateViewAnimationHelper {

    fun animateDuplicates(data: DuplicateViewAnimatorData) {
        val duplicateCount = data.duplicateViewCount ?: return
        val container = (data.container ?: return)
        val view = data.animatedView ?: return
        val startPoint = data.startPoint ?: return

        for (position in 0 until duplicateCount) {

            val duplicateView = ViewSnapshotView(view.context, view)

            // Only FrameLayout and ConstraintLayout containers get the copy attached and placed at
            // startPoint.
            when (container) {
                is FrameLayout -> {
                    // The new copy's width and height are still 0 here; its real size comes from
                    // ViewSnapshotView.onMeasure.
                    duplicateView.layoutParams = FrameLayout.LayoutParams(duplicateView.width, duplicateView.height).apply {
                        topMargin = startPoint.y
                        leftMargin = startPoint.x
                    }
                    container.addView(duplicateView)
                }
                is ConstraintLayout -> {
                    duplicateView.id = View.generateViewId()
                    container.addView(duplicateView)

                    // ConstraintSet.clone requires every child to have an id, and connect needs
                    // the container's own id, so missing ids are generated first.
                    if (container.id == View.NO_ID) {
                        container.id = View.generateViewId()
                    }

                    container.children.forEach {
                        if (it.id == View.NO_ID) {
                            it.id = View.generateViewId()
                        }
                    }

                    ConstraintSet().apply {
                        clone(container)
                        connect(duplicateView.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, startPoint.y)
                        connect(duplicateView.id, ConstraintSet.START, container.id, ConstraintSet.START, startPoint.x)
                        applyTo(container)
                    }
                }
            }

            val rootAnimator = AnimatorSet()

            // Duration falls between 1500 and 3500 ms inclusive.
            val animationDuration = Random.nextLong(1500L..3500L)
            val animationRotation = (0..360).random()

            // With the default 5 copies the middle index is 2, so positions 0 to 4 shift by -3,
            // -1.5, 0, 1.5 and 3 view widths. With 4 copies the shifts are -3, -1.5, 0 and 1.5
            // widths.
            val middlePosition = duplicateCount / 2

            // Spread the duplicates sideways around the middle one
            val horizontalPadding = when {
                position < middlePosition ->  -((middlePosition - position) * view.width * 1.5).toInt()
                position > middlePosition ->  ((position - middlePosition) * view.width * 1.5).toInt()
                else ->  0
            }

            duplicateView.rotation = animationRotation.toFloat()

            val interpolator = ViewAnimations.DECELERATE

            // The vertical value is the start offset plus twice the view height, negated. For
            // example, startPoint.y 600 and height 100 give -800.
            val translateAnimator = ViewAnimations.FACTORY.translateY(duplicateView, animationDuration, interpolator, -startPoint.y * 1f - 2 * view.height)

            val translateHorizontalAnimator = ViewAnimations.FACTORY.translateX(duplicateView, animationDuration, interpolator, 0f, horizontalPadding.toFloat())

            val alphaAnimator = ViewAnimations.FACTORY.fadeOut(duplicateView, animationDuration / 4).apply {
                // The fade starts after a third of the duration. For example, 3000 ms gives a 1000
                // ms delay and a 750 ms fade, which ends well before the movement does.
                startDelay = animationDuration - (animationDuration / 1.5).toInt()
                this.interpolator = ViewAnimations.DECELERATE
            }

            rootAnimator.playTogether(translateAnimator, translateHorizontalAnimator, alphaAnimator)
            rootAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Removing each copy when it ends keeps repeated bursts from piling views into
                    // the container.
                    duplicateView.visibility = View.GONE
                    container.removeView(duplicateView)
                }
            })

            rootAnimator.start()

        }
    }
}
