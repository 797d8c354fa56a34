/*
 * Routes each frame of a ValueAnimator to one of many unrelated targets, picked by caseIndex when
 * the listener is created. On every update, onAnimationUpdate casts target to the type its case
 * expects and writes animation.animatedValue into it as padding, color, alpha, text size, polyline
 * points, peek height, translation, rotation or staged snippet reveals. The animator's value type
 * must match the case. Most cases cast directly and throw ClassCastException on a mismatch, while
 * cases 8 and 10 use safe casts and skip frames whose value is not a Float. Any index without its
 * own branch reaches the ProgressiveImageView branch.
 */
package com.application.zomato.login.v2

import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.databinding.IsdPhoneLoginBinding
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewHolder
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.zomato.crystal.data.PolylineManager
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.aerobar.V2AeroBarItemViewWrapper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

/**
 * target and caseIndex must be paired by whoever builds the listener, because nothing checks that
 * target really is the type the chosen case casts to.
 */
class AnimatorUpdateDispatcher(
    val target: Any?,
    val caseIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseIndex) {
            0 -> {
                with((target as IsdPhoneLoginBinding).loginOptionsContainer) {
                    // Only the bottom padding animates; the other three sides are re-read from the
                    // view each frame so they stay as they are.
                    setPadding(
                        this.paddingLeft,
                        this.paddingTop,
                        this.paddingRight,
                        animation.animatedValue as Int,
                    )
                }
            }
            1 -> {
                (target as AssistedBuyingViewHolder).pillView.setBackgroundColor(animation.animatedValue as Int)
            }
            // Kind 2 was exoplayer-ui's own control-bar animation (a shrunk internal of the library,
            // which runs it itself); nothing builds this listener with kind 2.
            3 -> {
                ViewUtils.setStatusBarColor2(target as DinePaymentStatusActivity, animation.animatedValue as Int)
            }
            4 -> {
                (target as View).alpha = animation.animatedValue as Float
                // Alpha alone only needs a redraw; the layout request is issued on every frame
                // too.
                target.requestLayout()
            }
            5 -> {
                // Unit 0 is pixels
                (target as ZTextView).setTextSize(0, animation.animatedValue as Float)
            }
            6 -> {
                val points = (target as PolylineManager).primaryPolyline.points
                // Drops the leading share of the primary polyline's points given by a 0–100 value;
                // for example, at 40 with 10 points, the first 4 are cleared.
                points.subList(
                    0,
                    ((animation.animatedValue as Int) / 100.0f * points.size).toInt(),
                ).clear()
                // The remaining tail becomes the secondary polyline, so it shrinks from its start
                // as the value rises.
                target.secondaryPolyline.points = points
            }
            7 -> {
                (target as CrystalFragmentV2).bottomSheetBehavior?.setPeekHeight(animation.animatedValue as Int)
            }
            8 -> {
                // Non-Float values leave translationX unchanged for that frame.
                val removedItem = target as V2AeroBarItemViewWrapper
                (animation.animatedValue as? Float)?.let {
                    removedItem.translationX = it
                }
            }
            10 -> {
                val loader = target as ZProgressLoader
                (animation.animatedValue as? Float)?.let {
                    // The two arcs turn by the same angle in opposite directions, so at 90 the
                    // outer arc is at 90 and the inner at -90.
                    loader.outerArc.rotation = it
                    loader.innerArc.rotation = -it
                }
            }
            11 -> {
                val snippet = target as InteractiveSnippetType1
                val snippetData = snippet.snippetData
                val progressList = snippetData?.progressList

                // Converts the animated fraction to a whole percent; for example, 0.25f gives 25,
                // with any fractional part truncated.
                val animValue = (animation.animatedValue as? Float)?.let {
                    (it * 100).toInt()
                }
                // Branches are tried in order and only the first match runs, so if progressList
                // repeats a value, only the earlier stage fires for it.
                when (animValue) {
                    getItemAt(0, progressList) -> {
                        // Parks the lottie frame so the dice sits at the snippet's left edge; with
                        // a width of 400 and a dice width of 100, the offset is -200 + 50 = -150.
                        snippet.lottieFrame.translationX =
                            (-snippet.width.toFloat() / 2f) + (snippet.diceLottieView.width / 2f)
                    }
                    getItemAt(1, progressList) -> {
                        // Starts a separate 700 ms decelerating slide from that parked offset back
                        // to 0, so it keeps running after this frame ends.
                        ViewAnimations
                            .translateX(
                                snippet.lottieFrame,
                                700L,
                                ViewAnimations.DECELERATE,
                                *floatArrayOf(
                                    (-snippet.width.toFloat() / 2f) + (snippet.diceLottieView.width / 2f),
                                    0f,
                                ),
                            )
                            .start()
                    }
                    getItemAt(2, progressList) -> {
                        // Each later stage fades in its view only when the matching data exists,
                        // so absent parts stay hidden.
                        if (snippetData?.titleData != null) {
                            ViewAnimations
                                .fadeIn(snippet.titleView, 1000L)
                                .start()
                        }
                    }
                    getItemAt(3, progressList) -> {
                        if (snippetData?.subtitleData != null) {
                            ViewAnimations
                                .fadeIn(snippet.subtitleView, 1000L)
                                .start()
                        }
                    }
                    getItemAt(4, progressList) -> {
                        if (snippetData?.defaultButton != null) {
                            ViewAnimations
                                .fadeIn(snippet.submitButton, 1000L)
                                .start()
                        }
                    }
                }
            }
            else -> {
                val imageView = target as ProgressiveImageView
                // Counterclockwise images shift the angle by a full turn, so a value of 90 becomes
                // -270.
                imageView.currentAngle = if (imageView.isClockwise) {
                    (animation.animatedValue as Float)
                } else {
                    (animation.animatedValue as Float) - 360
                }
                // Requests a redraw so the new currentAngle is picked up on the next draw pass.
                imageView.postInvalidate()
            }
        }
    }
}
