// Code 0 of MultiTargetAnimatorUpdateListener, which nothing in the source constructs (the project builds it
// for codes 1 and 2): it needs TabsFragment's host toolbar height and header-height members, which the source
// does not hold, so it stays outside the build. onAnimationUpdate does not call this function; the code's lines
// stand here as they stood in its when.
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.application.zomato.R
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.zomato.ui.android.zViewPager.indicator.CircularFlowIndicator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import kotlin.math.max

internal fun MultiTargetAnimatorUpdateListener.unheldOnAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val fragment = target as TabsFragment
                val animatedHeight = animation.animatedValue as? Int
                fragment.headerRecyclerView?.layoutParams?.height = animatedHeight!!
                fragment.headerRecyclerView?.requestLayout()
                val height = animatedHeight ?: 0
                val toolbarHeight = fragment.host?.getToolbarHeight() ?: 0
                val context = fragment.context
                // The stored header height never falls below toolbar height plus the extra
                // spacing: animated 40, toolbar 56, spacing 16 gives 72.
                fragment.currentHeaderHeight = max(
                    height,
                    toolbarHeight + (context?.let { getDimenPixels(R.dimen.sushi_spacing_extra, it) } ?: 0)
                )
                fragment.onHeaderHeightChanged(fragment.currentHeaderHeight)
            }
            else -> {}
        }
}
