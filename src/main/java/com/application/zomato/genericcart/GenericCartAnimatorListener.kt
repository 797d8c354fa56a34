/*
 * Applies each frame of a ValueAnimator to one target view or behaviour, chosen by the kind code
 * given at construction. The target is cast with as to the type that kind expects, so a target
 * that does not match its kind throws ClassCastException on the first frame.
 */
package com.application.zomato.genericcart

import android.animation.ValueAnimator
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.aerobar.MultiCardAeroBarView
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2

class GenericCartAnimatorListener(val target: Any, val kind: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind) {
            // Kinds 0 and 3 need an Int animated value, which becomes the bottom sheet's new peek
            // height.
            0 -> (target as BottomSheetBehavior<*>).setPeekHeight(
                animation.animatedValue as Int)
            1 -> {
                (target as ShowcaseActivity).viewPager?.scaleX = animation.animatedValue as Float
                target.viewPager?.scaleY = animation.animatedValue as Float
            }
            // One alpha is applied to all three views so they fade together.
            // 2 was the player controls' own fade (exoplayer-ui), which the library runs itself; kept in pro/common/snippets/assistedBuying/ExoPlayerUiAnimatorCases.kt.
            3 -> (target as CrystalFragmentV2).bottomSheetBehavior?.setPeekHeight(
                animation.animatedValue as Int)
            4 -> (target as com.zomato.crystal.view.CrystalFragmentV2).refreshButton?.rotation = animation.animatedValue as Float
            // With a non-Float animated value the listener returns, and alpha keeps its last
            // value.
            5 -> (target as com.zomato.library.editiontsp.upgrade.EditionCardUpgradeFragment).topSectionLayout?.alpha =
                animation.animatedValue as? Float ?: return
            6 -> (target as MultiCardAeroBarView).run {
                // Non-float values are ignored
                val value = animation.animatedValue as? Float ?: return
                // The float is truncated, so 120.7 sets a height of 120. requestLayout is needed
                // for the new height to be measured.
                stackContainer?.layoutParams?.height = value.toInt()
                stackContainer?.requestLayout()
            }
            else -> (target as OverflowPagerIndicatorV2).run {
                selectedPosition = animation.animatedValue as Int
                invalidate()
            }
        }
    }
}
