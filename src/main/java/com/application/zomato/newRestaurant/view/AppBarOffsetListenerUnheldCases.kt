// The else branch (TabsFragment) of newRestaurant AppBarOffsetListener. Nothing in the source builds this listener
// with a mode other than 0 (TabsFragment uses its own tabbed.fragment.AppBarOffsetListener), and the branch needs
// TabsFragment members the source does not hold (setPlaybackState, computeTopImageHeight, host.headerHeight), so it
// stays outside the build. AppBarOffsetListener does not call this function; the branch's lines stand here as they
// stood in its when.
package com.application.zomato.newRestaurant.view

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.application.zomato.tabbed.TabbedUtil
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.utils.ViewStyleUtils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Runs on each app bar offset change for a TabsFragment owner. Here scroll is the AppBarLayout
 * offset: 0 when fully expanded and negative as the bar collapses. It builds a scroll limit from
 * the header and tab heights, holds the bar at that limit, and fades the header, search lottie,
 * location row and backgrounds by how far the bar has scrolled.
 */
internal fun AppBarOffsetListener.unheldOnOffsetChanged(appBarLayout: AppBarLayout?, scroll: Int) {
        when (mode) {
            else -> {
        val fragment: TabsFragment = owner as TabsFragment
        // Keeps initialTopMargin equal to the current total scroll range. With no app bar it
        // becomes Int.MIN_VALUE.
        if (appBarLayout == null || fragment.initialTopMargin != appBarLayout.totalScrollRange) {
            fragment.initialTopMargin = appBarLayout?.totalScrollRange ?: Int.MIN_VALUE
        }
        // Pull to refresh works only when header data exists and the offset is exactly 0, which
        // means the bar is fully expanded.
        fragment.swipeRefreshLayout?.isEnabled =
            fragment.headerData != null && scroll >= 0
        var stickToTop = false
        // This is true once the bar is fully collapsed, e.g. range 300 plus scroll -300 gives 0.
        // The statusBarFromBanner flag makes each branch run once per transition instead of on
        // every offset event.
        if ((appBarLayout?.totalScrollRange ?: 0) + scroll <= 0) {
            if (!fragment.statusBarFromBanner) {
                fragment.statusBarFromBanner = true
                fragment.refreshHeaderState()
            }
        } else if (fragment.statusBarFromBanner) {
            fragment.statusBarFromBanner = false
            fragment.setupStatusBar()
            TabsFragment.setPlaybackState(
                fragment.headerRecyclerView,
                true
            )
            fragment.playLottieAnimations()
        }
        // Thirty percent of the top image height, e.g. 200 px gives 60. It is added to the tab
        // offset and later subtracted from the container margin.
        val topImageOffset = (fragment.computeTopImageHeight() * 0.3f).roundToInt()
        val searchOffset =
            fragment.initialTopMargin - (fragment.searchEditTextContainer?.height ?: 0)
        val tab = fragment.tab
        if (tab?.subTabConfig?.shouldStickToTopOnScroll == true) {
            stickToTop = true
        }
        // The sticky tab height is subtracted only when the sub tab config asks to stick. Example:
        // margin 500, search 80, sticky tab 48, image offset 60 gives 500 - 80 - 48 + 60 = 432.
        val tabOffset =
            searchOffset - (if (stickToTop) when (TabbedUtil.resolveSubTabVersion(tab, 1)) {
                TabbedUtil.SubTabVersion.FALLBACK, TabbedUtil.SubTabVersion.SUBTAB -> fragment.tabLayout?.height ?: 0
                TabbedUtil.SubTabVersion.SUBTAB_V2 -> {
                    fragment.tabSnippetView?.height ?: 0
                }
                TabbedUtil.SubTabVersion.INVALID -> 0
            } else 0) + topImageOffset
        // While the header list is visible, it adds its height minus the host header height and
        // the extra spacing. Otherwise it adds 0.
        val headerOffset =
            if (fragment.headerRecyclerView?.visibility == View.VISIBLE) {
                (fragment.headerRecyclerView?.height ?: 0) - (fragment.host?.headerHeight
                    ?: 0) - (fragment.context?.let { getDimenPixels(R.dimen.sushi_spacing_extra, it) } ?: 0)
            } else 0
        val scrollLimit = headerOffset + tabOffset
        val absOffset = abs(scroll)
        if (fragment.headerVisible) {
            // Alpha falls from 1 at offset 0 to 0 at the full scroll range. With no app bar, the
            // divisor is 1.
            fragment.headerRecyclerView?.alpha = 1 - (absOffset / (appBarLayout?.totalScrollRange?.toFloat() ?: 1f))
        }
        // Search stays enabled until the offset passes the limit.
        fragment.canSearch = absOffset <= scrollLimit
        // The margin shrinks one pixel per scrolled pixel down to 0, e.g. base 120 at offset 50
        // gives 70, and at offset 150 gives 0.
        val baseTopMargin =
            if (absOffset == 0) fragment.baseTopMargin else fragment.baseTopMargin.let { it: Int ->
                if (absOffset < it) it - absOffset else 0
            }
        // Keep the app bar from scrolling past the limit
        if (absOffset > scrollLimit) {
            // Moves the bar back by the overshoot, e.g. limit 432 at offset 450 shifts it by 18
            // px.
            appBarLayout?.offsetTopAndBottom(absOffset - scrollLimit)
        }
        fragment.applyContainerTopMargin(baseTopMargin - topImageOffset)
        if (fragment.searchBarTopData?.image != null) {
            val initialBaseTopMargin = fragment.baseTopMargin
            // This zero check prevents a division by zero. The lottie alpha is the fraction of
            // margin still left.
            if (initialBaseTopMargin != 0) {
                fragment.searchBarLottie?.setAlpha(baseTopMargin.toFloat() / initialBaseTopMargin)
            }
        }
        val headerData = fragment.headerData
        if (headerData?.bannerData != null) {
            if (fragment.baseTopMargin != 0) {
                fragment.locationContainer?.alpha =
                    baseTopMargin.toFloat() / fragment.baseTopMargin
                val context = fragment.context
                if (context != null) {
                    val scrollRange = fragment.locationSearchRoot?.let {
                        ViewStyleUtils.measureViewHeight(context, it, 0)
                    } ?: appBarLayout!!.totalScrollRange
                    // The fraction is capped at 1, e.g. offset 40 over range 160 gives 0.25, which
                    // is alpha 64 on opaque white (-1).
                    val value: Float = Math.min(1.toFloat(), absOffset.toFloat() / scrollRange)
                    val backgroundColor = ColorUtils.setAlphaComponent(-1, (value * 255).roundToInt())
                    if (fragment.isScrollEnabled()) {
                        fragment.viewPager?.setBackgroundColor(backgroundColor)
                    }
                    // While margin remains, the location root carries the background. Once the
                    // margin reaches 0, the background moves to the search container and the root
                    // turns transparent.
                    if (baseTopMargin == 0) {
                        fragment.locationSearchRoot?.setBackgroundColor(Color.TRANSPARENT)
                        fragment.searchEditTextContainer?.setBackgroundColor(
                            backgroundColor
                        )
                    } else {
                        fragment.locationSearchRoot?.setBackgroundColor(
                            backgroundColor
                        )
                        fragment.searchEditTextContainer?.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                    }
                }
            }
        }
            }
        }
}
