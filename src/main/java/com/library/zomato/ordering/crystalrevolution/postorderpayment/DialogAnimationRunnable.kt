/*
 * Runs one of two UI actions on a view, chosen by caseIndex. Case 0 sets a bottom sheet's peek
 * height and the view's own height to the same value. Any other case starts two 300 ms animators:
 * one runs from the view's current y to minus its height, and the other fades alpha from 1 to 0.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.login.v2.AnimatorUpdateDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.AnimationHideListener
import com.library.zomato.ordering.menucart.views.ViewAnimationUpdater
import com.zomato.ui.android.utils.ViewUtils

class DialogAnimationRunnable(
    val target: View,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // Sizes the sheet to 70% of the screen height
                val targetMaxSheetHeight =
                    (ViewUtils.getScreenHeight() * 0.7).toInt()
                // BottomSheetBehavior.from throws unless target.parent's layout params carry a
                // BottomSheetBehavior, and the cast fails if the parent is not a View.
                val behavior =
                    BottomSheetBehavior.from(target.parent as View)
                behavior.peekHeight = targetMaxSheetHeight
                ViewUtils.setViewHeight(targetMaxSheetHeight, target)
            }
            else -> {
                // Slides the view up by its height while fading it out
                val height = target.height.takeIf { it > 0 }
                    ?: target.layoutParams.height.takeIf { it > 0 } ?: 0
                // The height comes from the measured size first, then a positive layout height,
                // else 0; for example, a view at y 150 and 400 tall animates from 150 to -400.
                val transYAnimator =
                    ValueAnimator.ofInt(target.y.toInt(), -height)
                val alphaAnimator =
                    ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
                transYAnimator.duration = 300
                alphaAnimator.duration = 300
                transYAnimator.addUpdateListener(
                    ViewAnimationUpdater(target, 0)
                )
                alphaAnimator.addUpdateListener(
                    AnimatorUpdateDispatcher(target, 4)
                )
                // Only the alpha animator gets the hide listener, and the equal durations make
                // both animators finish together.
                alphaAnimator.addListener(
                    AnimationHideListener(target)
                )
                transYAnimator.start()
                alphaAnimator.start()
            }
        }
    }
}
