/*
 * Keeps HomeListFragment's filter pills and sticky header styled as the header sticks. Each sticky
 * position change refreshes the pills with false, and becoming sticky picks a style by whether the
 * header is at the top.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.sticky.StickyHeadContainer

class StickyHeaderListener(val fragment: HomeListFragment) : StickyHeadContainer.DataCallback {
    override fun onStickyPositionChanged(position: Int) {
        fragment.updateFilterPills(false)
    }

    override fun onStickyVisibilityChanged(isSticky: Boolean) {
        // Losing stickiness changes nothing, so the last applied colour and elevation stay.
        if (!isSticky) {
            return
        }

        if (fragment.isHeaderAtTop()) {
            fragment.pillView?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
            fragment.stickyHeaderContainer?.elevation =
                ResourceHelper.getDimension(R.dimen.sushi_spacing_nano).toFloat()
        } else {
            fragment.pillView?.setBackgroundColor(ResourceHelper.getStyledColor(android.R.attr.windowBackground))
            fragment.stickyHeaderContainer?.elevation =
                ResourceHelper.getDimension(R.dimen.dimen_0).toFloat()
        }
    }
}
