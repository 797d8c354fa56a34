/*
 * Applies each frame of a ValueAnimator to an untyped source, chosen by an integer kind. Kind 0
 * animates the bottom padding of a login layout, kind 2 recolors a polyline, and kind 6 scales and
 * fades an aero bar item. Any kind other than 0, 1, 2 and 6 resizes the stack height of a
 * multi-card aero bar. The source type must match the kind, because the source casts and the Int
 * value casts throw on a mismatch.
 */
package com.application.zomato.login.v2

import android.animation.ValueAnimator
import com.application.zomato.databinding.IsdPhoneLoginBinding
import com.calvizo.calvizoCommonsKit.base.gms.PolylineAnimationState
import com.zomato.ui.android.aerobar.AeroBarSwipeTouchListener
import com.zomato.ui.android.aerobar.MultiCardAeroBarView
import com.zomato.ui.android.aerobar.V2AeroBarItemViewWrapper
import com.zomato.ui.atomiclib.utils.getItemAt

/**
 * Shared animator update listener; [pageMetaData] selects which kind of [source] gets updated.
 */
class AnimationUpdateHandler(
    val source: Any,
    val pageMetaData: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (pageMetaData) {
            0 -> {
                val binding = source as IsdPhoneLoginBinding
                val loginOptionsContainer = binding.loginOptionsContainer
                // Only the bottom edge changes; the other three paddings are read back from the
                // view so they stay as they are.
                loginOptionsContainer.setPadding(
                    loginOptionsContainer.paddingLeft,
                    loginOptionsContainer.paddingTop,
                    loginOptionsContainer.paddingRight,
                    (animator.animatedValue as Int)
                )
            }
            // Kind 1 stands in AnimationUpdateHandlerUnheldCases.kt: only HomeAnimationRunnable's mode-0
            // constructor builds it, and nothing builds that mode.
            1 -> {}
            2 -> {
                source as PolylineAnimationState
                // The animator must yield Int color values for this kind.
                source.secondaryPolyline.color = animator.animatedValue as Int
            }
            // Kinds 3, 4 and 5 stand in AnimationUpdateHandlerUnheldCases.kt (nothing builds AnimationUpdateHandler
            // for them).
            6 -> {
                source as V2AeroBarItemViewWrapper
                // If the value is not a Float, this frame is skipped instead of throwing.
                val value = animator.animatedValue as? Float
                if (value != null) {
                    val floatValue = value
                    source.scaleX = floatValue
                    source.scaleY = floatValue
                    source.alpha = floatValue
                }
            }
            else -> {
                (source as MultiCardAeroBarView)
                val floatValue = animator.animatedValue as? Float
                if (floatValue != null) {
                    // The height is truncated, so 120.7 becomes 120, and requestLayout makes the
                    // new height take effect.
                    source.stackContainer?.layoutParams?.height = floatValue.toInt()
                    source.stackContainer?.requestLayout()
                }
            }
        }
    }
}
