package com.application.zomato.login.v2

import android.animation.ValueAnimator
import com.application.zomato.databinding.IsdPhoneLoginBinding
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.base.gms.PolylineAnimationState
import com.google.android.exoplayer2.ui.e
import com.zomato.chatsdk.chatuikit.atoms.LoadingDots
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

    /**
     * Every branch casts source without a check, so a source that does not match pageMetaData
     * throws ClassCastException on the first frame. Values outside 0 to 6 fall through to the
     * MultiCardAeroBarView branch.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (pageMetaData) {
            0 -> {
                val binding = source as IsdPhoneLoginBinding
                val loginOptionsContainer = binding.loginOptionsContainer
                // Only the bottom padding animates. The other three sides are re-read on every
                // frame so they keep their current values. animatedValue must be an Int here.
                loginOptionsContainer.setPadding(
                    loginOptionsContainer.paddingLeft,
                    loginOptionsContainer.paddingTop,
                    loginOptionsContainer.paddingRight,
                    (animator.animatedValue as Int)
                )
            }
            1 -> {
                val homeActivity = source as HomeActivity
                // This is a hard cast, so the animator must produce Float values.
                homeActivity.binding.fadeOverlay.root.alpha = animator.animatedValue as Float
                homeActivity.binding.fadeOverlay.root.requestLayout()
            }
            2 -> {
                source as PolylineAnimationState
                source.secondaryPolyline.color = animator.animatedValue as Int
            }
            3 -> {
                val timeBar = source as e
                timeBar.F = animator.animatedValue as Float
                timeBar.invalidate(timeBar.a_5)
            }
            4 -> {
                source as LoadingDots
                val sourceDots = source.dots
                val dotCount = sourceDots?.size ?: source.dotCount
                val currentOffset = animator.animatedValue as? Int ?: 0

                // Below startOffset the dots are not touched and keep their last translation.
                if (currentOffset >= source.startOffset) {
                    for (i in 0 until dotCount) {
                        val dot = sourceDots?.getItemAt(i)
                        val left = source.leftPositions?.getOrNull(i) ?: 0
                        // Each dot rises linearly from left to its center and falls back by its
                        // right position. With left 0 and centerOffset 10, offset 5 gives 0.5 and
                        // offset 15 gives 1 - 5/10 = 0.5.
                        val factor = when {
                            currentOffset < left -> 0f
                            currentOffset < (source.centerPositions?.getOrNull(i) ?: 0) -> {
                                (currentOffset - left).toFloat() / source.centerOffset.toFloat()
                            }
                            currentOffset < (source.rightPositions?.getOrNull(i) ?: 0) -> {
                                1 - (currentOffset - left - source.centerOffset).toFloat() / source.centerOffset.toFloat()
                            }
                            else -> 0f
                        }
                        // The value is negative, so the dot moves up by at most bottomPadding when
                        // factor is 1.
                        val translationY = (-source.bottomPadding - 0) * factor
                        dot?.translationY = translationY
                    }
                }
            }
            5 -> {
                source as AeroBarSwipeTouchListener
                // A non-Float value is skipped here instead of throwing.
                val currentX = animator.animatedValue as? Float
                if (currentX != null) {
                    source.translationX = currentX
                    source.view.translationX = currentX
                    // isOpen is recomputed from the current x on every frame.
                    source.isOpen = source.interaction.isOpenAt(currentX)
                }
            }
            6 -> {
                source as V2AeroBarItemViewWrapper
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
                    // toInt truncates fractional heights.
                    source.stackContainer?.layoutParams?.height = floatValue.toInt()
                    source.stackContainer?.requestLayout()
                }
            }
        }
    }
}
