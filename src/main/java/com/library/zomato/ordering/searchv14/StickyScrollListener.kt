/*
 * Reacts to sticky header changes in the search fragment. A new sticky position refreshes the
 * header, passing false. A visibility change re-decides whether the search bar wrapper and the tab
 * shadow and divider are shown.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.sticky.StickyHeadContainer

class StickyScrollListener(private val fragment: SearchV14Fragment) : StickyHeadContainer.DataCallback {
    override fun onStickyPositionChanged(position: Int) {
        fragment.updateStickyHeader(position, false)
    }

    override fun onStickyVisibilityChanged(isSticky: Boolean) {
        fragment.viewWrapperSearchBarV2?.let { viewWrapperSearchBarV2 ->
            val vwsb2Location = IntArray(2)
            val headerLocation = IntArray(2)
            viewWrapperSearchBarV2.getLocationOnScreen(vwsb2Location)
            // Element 1 of each location array is the on-screen top, and the header's bottom adds
            // its height. For example, header top 100 plus height 56 gives 156, so a wrapper top
            // of 200 keeps the wrapper visible.
            val vwsb2Top = getOrNull(1, vwsb2Location.toList())
            fragment.stickyHeaderContainer?.getLocationOnScreen(headerLocation)
            val headerBottom = getOrNull(1, headerLocation.toList())
                ?.plus(fragment.stickyHeaderContainer?.height ?: 0)
            // Once the wrapper lies below the header it stays visible, otherwise it hides while the search bar shows
            viewWrapperSearchBarV2.visibility =
                if (headerBottom != null && vwsb2Top != null && vwsb2Top > headerBottom) {
                    View.VISIBLE
                } else if (fragment.searchBar?.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        val headerData = fragment.getStickyTabData()
        val shouldStickTab = fragment.stickyHeaderHelper.shouldStickTabAtTop(fragment.getAdapter())
        // The shadow and divider show only when tab data exists, the helper wants the tab stuck at
        // top, and tabConfig does not set shouldStickToTopOnScroll to false. A null tabConfig
        // counts as allowed.
        if (headerData != null && shouldStickTab &&
            headerData.tabConfig?.shouldStickToTopOnScroll != false
        ) {
            fragment.stickyTabShadowView?.visibility = View.VISIBLE
            fragment.stickyTabDividerView?.visibility = View.VISIBLE
        } else {
            fragment.stickyTabShadowView?.visibility = View.GONE
            fragment.stickyTabDividerView?.visibility = View.GONE
        }
    }

}
