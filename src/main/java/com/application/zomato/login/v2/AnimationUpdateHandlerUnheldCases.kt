// Kinds of AnimationUpdateHandler that nothing in the source constructs: the project builds
// AnimationUpdateHandler only for kinds 0, 1 and 2, and kind 1 only from a HomeAnimationRunnable mode nothing
// builds (see below). Kinds 3, 4 and 5 need classes and members the source does
// not hold (the chat LoadingDots internals, shrunk exoplayer-ui members, the aero bar view wrapper), so they stay
// outside the build. onAnimationUpdate does not call this function; the kinds' lines stand here as they stood
// in its when.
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

internal fun AnimationUpdateHandler.unheldOnAnimationUpdate(animator: ValueAnimator) {
        when (pageMetaData) {
            // Kind 1 is built only by HomeAnimationRunnable's mode-0 constructor (HomeActivity's aero bar
            // fade), which nothing in the source calls; it needs ActivityHomeBinding.fadeOverlay, which the
            // source does not hold.
            1 -> {
                val homeActivity = source as HomeActivity
                // This is a hard cast, so the animator must produce Float values.
                homeActivity.binding.fadeOverlay.root.alpha = animator.animatedValue as Float
                homeActivity.binding.fadeOverlay.root.requestLayout()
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
            else -> {}
        }
}
