/*
 * Drives four kinds of animation from one ValueAnimator listener, choosing the behaviour by mode
 * on every frame. The mode fixes both what target must be, since it is cast unchecked on each
 * frame, and what value means: a start height, an index into an indicator array, or a left
 * padding. Each frame reads the animator's animatedValue as an Int and writes it straight into the
 * target.
 */
package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

class ViewAnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {

    @JvmField
    val target: Any
    @JvmField
    val value: Int
    @JvmField
    val mode: Int

    constructor(value: Int, mode: Int, target: Any) {
        this.target = target
        this.value = value
        this.mode = mode
    }

    /**
     * Fixes mode 2, so value is used as the left padding of the accordion view.
     */
    @Suppress("unused")
    constructor(view: AccordionSnippetType7View, paddingLeft: Int) {
        target = view
        value = paddingLeft
        mode = 2
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // shrink the header views by the animated value
            0 -> {
                val fragment = target as BrandReferralFragment
                val layoutParams = fragment.topContainer?.layoutParams
                // For example, value 300 with animated value 120 gives 180, which becomes the
                // height of the top container, the app bar and the collapsing toolbar.
                val toolbarHeight = (value - (animation.animatedValue as Int))
                layoutParams?.height = toolbarHeight
                fragment.appBarLayout?.layoutParams?.height = toolbarHeight
                fragment.collapsingToolbar?.layoutParams?.height = toolbarHeight
                fragment.collapsingToolbar?.requestLayout()
            }
            // update the animated value of one overflow pager indicator entry
            1 -> {
                (target as OverflowPagerIndicatorV2).apply {
                    // An index outside the offsets array skips the write, but the view is still
                    // invalidated.
                    if (value >= 0 && value < indicatorOffsets.size) {
                        indicatorOffsets[value] = animation.animatedValue as Int
                    }
                    invalidate()
                }
            }
            // animate the bottom padding
            2 -> {
                val rankBadgeView = target as AccordionSnippetType7View
                rankBadgeView.setPadding(
                    value,
                    rankBadgeView.spacingFemto,
                    rankBadgeView.spacingBase,
                    animation.animatedValue as Int
                )
            }
            // update the animated value of one viewpager2 overflow indicator entry
            else -> {
                (target as ViewPager2OverflowIndicator).apply {
                    // Any mode other than 0, 1 or 2 lands here, so value indexes positions with
                    // the same bound check.
                    if (value >= 0 && value < positions.size) {
                        positions[value] = animation.animatedValue as Int
                    }
                    invalidate()
                }
            }
        }
    }
}
