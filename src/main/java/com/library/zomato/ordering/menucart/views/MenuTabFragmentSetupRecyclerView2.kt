/*
 * Runs the sticky-view scroll animation and then returns the height for the blur, or null when
 * that height is zero.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class MenuTabFragmentSetupRecyclerView2(val menuTabFragment: MenuTabFragment) : () -> Int? {
    override fun invoke(): Int? {
        menuTabFragment.animateStickyViewsOnScroll(
            menuTabFragment.scrollDirectionThreshold,
            menuTabFragment.minScrollDelta + 1,
            true
        )
        // With a sticky category header, the size14 offset is subtracted from the blur view's
        // height; for example, 120 px minus 28 px gives 92. A missing view gives 0.
        val blurView = if (menuTabFragment.shouldShowStickyCategoryHeader()) {
            menuTabFragment.categoryHeaderBlur?.measuredHeight?.minus(ResourceHelper.getDimensionPixelOffset(R.dimen.size14))
                ?: 0
        } else {
            menuTabFragment.stickyHeader.measuredHeight
        }
        // Zero becomes null, whether it came from a missing view or from a height equal to the
        // offset.
        return blurView.takeIf { it != 0 }
    }
}
