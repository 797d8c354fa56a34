/*
 * Animator update listener that applies each animated value to one of several targets, chosen by
 * animationType. Depending on the type, it sets a pill container's width, a bottom sheet's peek
 * height, a fragment section's scale or an input view's height. Any other type sets a list
 * overlay's alpha. Targets are cast unchecked, so the type, the target and the animator's Int or
 * Float values must match.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeFragment
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

class AssistedBuyingViewAnimatorListener(
    private val target: Any,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                val viewHolder = target as AssistedBuyingViewHolder
                val pillLayoutParams = viewHolder.pillContainer.layoutParams
                // Reassigning the params through the setter makes the container lay out again at
                // the new width.
                pillLayoutParams?.width = animation.animatedValue as Int
                viewHolder.pillContainer.layoutParams = pillLayoutParams
            }

            // 1 was the player controls' own fade (exoplayer-ui), which the library runs itself; kept in ExoPlayerUiAnimatorCases.kt.

            2 -> {
                (target as CrystalFragmentV2).bottomSheetBehavior?.peekHeight = animation.animatedValue as Int
            }

            3 -> {
                val fragment = target as EditionCardUpgradeFragment
                // Only this case uses a safe cast, so a non-Float value leaves the scale unchanged
                // instead of throwing.
                val scaleFactor = animation.animatedValue as? Float
                if (scaleFactor != null) {
                    fragment.topSectionLayout?.scaleX = scaleFactor
                    fragment.topSectionLayout?.scaleY = scaleFactor
                }
            }

            4 -> {
                (target as ZInputTextType4).apply {
                    // Here the params are mutated in place, so requestLayout is needed for the new
                    // height to take effect.
                    layoutParams.height = (animation.animatedValue as Int)
                    requestLayout()
                }
            }

            else -> {
                (target as HorizontalListOverlayViewHolder).recyclerView.alpha = (animation.animatedValue as Float)
            }
        }
    }
}
