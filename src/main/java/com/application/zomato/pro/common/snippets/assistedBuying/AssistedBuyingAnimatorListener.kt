/*
 * Animator update listener that applies each animated value to one of several unrelated targets,
 * chosen by animationType. The possible effects are a pill's text color, a trimmed polyline, a
 * polyline color, a pager indicator's value and an image's progress. Any other type sets a
 * snippet's fill width. Each target is cast unchecked to the type its case expects. The caller
 * must pair the type with a matching target and with an animator producing Int or Float as that
 * case reads, or the cast throws.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.gms.PolylineAnimationState
import com.zomato.crystal.data.PolylineManager
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

class AssistedBuyingAnimatorListener(
    private val target: Any,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animationType selects which kind of target this listener updates
        when (animationType) {
            0 -> {
                (target as AssistedBuyingViewHolder).pillView.setTextColor(animation.animatedValue as Int)
            }

            // 1 moved the home screen's floating widget container; kept in AssistedBuyingAnimatorListenerUnheldCases.kt.

            2 -> {
                // The animated value is read as an Int percentage of the primary polyline's
                // points.
                val animState = target as PolylineAnimationState
                val polyLinePoints = animState.primaryPolyline.points

                // With 10 points and a value of 30, (30 / 100f * 10).toInt() is 3, so the first 3
                // points are cleared from this list.
                polyLinePoints.subList(
                    0,
                    (((animation.animatedValue as Int) / 100f * polyLinePoints.size).toInt())
                ).clear()

                // The remaining tail is assigned to the secondary polyline.
                animState.secondaryPolyline.points = polyLinePoints
            }

            // 3 was the player controls' own animation (exoplayer-ui), which the library runs itself; kept in ExoPlayerUiAnimatorCases.kt.

            4 -> {
                (target as PolylineManager).secondaryPolyline.color = (animation.animatedValue as Int)
            }

            5 -> {
                with(target as OverflowPagerIndicator) {
                    // invalidate makes the indicator redraw with the new value.
                    currentAnimatedValue = animation.animatedValue as Int
                    invalidate()
                }
            }

            6 -> {
                with(target as ProgressiveImageView) {
                    progress = animation.animatedValue as Float
                    // postInvalidate queues the redraw and can be called off the main thread.
                    postInvalidate()
                }
            }

            else -> {
                with(target as ZV2ImageTextSnippetType44) {
                    // The fill shrinks as the value grows. On a deviceWidth of 1080, a value of
                    // 300 gives a width of 780.
                    val currentWidth = deviceWidth - (animation.animatedValue as Int)
                    fillAnimContainer?.let { container ->
                        container.layoutParams?.let { params ->
                            params.width = currentWidth
                            // Reassigning the params, not only mutating them, makes the container
                            // lay out again.
                            container.layoutParams = params
                        }
                    }

                    // Text colors are applied only while the fill is still wider than imageSize.
                    if (currentWidth > imageSize) {
                        // Each text color falls back to sushi_white when context is null or the
                        // let yields null.
                        val defaultColor = ContextCompat.getColor(context, R.color.sushi_white)

                        title?.setTextColor(
                            context?.let { it.resolveColorData(currentData?.titleData?.color) } ?: defaultColor
                        )

                        subtitle?.setTextColor(
                            context?.let { it.resolveColorData(currentData?.subtitleData?.color) } ?: defaultColor
                        )

                        subtitle2?.setTextColor(
                            context?.let { it.resolveColorData(currentData?.subtitle2Data?.color) } ?: defaultColor
                        )
                    }
                }
            }
        }
    }
}
