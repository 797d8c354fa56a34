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
 * The mode picks the owner type: 0 expects a ResMenuCartActivity and any other value a
 * TabsFragment. A mismatched owner throws ClassCastException on the first offset event.
 */
class AppBarOffsetListener(@JvmField val owner: Any, @JvmField val mode: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, scroll: Int) {
        when (mode) {
            0 -> {
        val activity = owner as ResMenuCartActivity
        // The AppBarLayout offset is 0 when fully expanded and grows negative as it collapses.
        val isExpanded = scroll == 0
        val recyclerView = activity.recyclerView
        // For example, previousScrollOffset 0 and scroll -40 give a newOffset of 40, which lifts
        // the bars by the collapsed amount.
        val newOffset = activity.previousScrollOffset - scroll

        // Sticky bar
        val stickyParams = activity.binding?.divider?.layoutParams as? FrameLayout.LayoutParams
        if (stickyParams != null && activity.binding?.divider?.visibility == View.VISIBLE) {
            // The smaller top is the higher of the two bars. A missing view counts as 0.
            val topLimit = minOf(activity.binding?.divider?.top ?: 0, activity.binding?.bottomFrame?.top ?: 0)
            if (activity.shouldScroll(topLimit, stickyParams.bottomMargin, newOffset)) {
                stickyParams.bottomMargin = newOffset
                activity.binding?.divider?.requestLayout()
            }
        }

        // Bottom bar
        val bottomParams = activity.binding?.bottomFrame?.layoutParams as? FrameLayout.LayoutParams
        if (bottomParams != null && activity.binding?.bottomFrame?.visibility == View.VISIBLE) {
            val topLimit = minOf(activity.binding?.divider?.top ?: 0, activity.binding?.bottomFrame?.top ?: 0)
            if (activity.shouldScroll(topLimit, bottomParams.bottomMargin, newOffset)) {
                bottomParams.bottomMargin = newOffset
                activity.binding?.bottomFrame?.requestLayout()
            }
        }

        // FAB container
        val fabParams = activity.binding?.frameContainer?.layoutParams as? FrameLayout.LayoutParams
        if (fabParams != null && activity.binding?.frameContainer?.visibility == View.VISIBLE) {
            val topLimit = activity.binding?.frameContainer?.top ?: 0
            // This equals -scroll, so the FAB follows only the raw collapse. For example, scroll
            // -40 moves it by 40.
            val moveAmount = newOffset - activity.previousScrollOffset
            if (activity.shouldScroll(topLimit, fabParams.bottomMargin, moveAmount)) {
                fabParams.bottomMargin = newOffset - activity.previousScrollOffset
                activity.binding?.frameContainer?.requestLayout()
            }
        }

        val recyclerViewLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        activity.binding?.rootLayout?.getLocationOnScreen(anchorLocation)
        recyclerView?.getLocationOnScreen(recyclerViewLocation)
        // Index 1 of getLocationOnScreen is the y coordinate, so anchorY is the bottom edge of the
        // anchor view.
        val anchorY = getItemAt(1, anchorLocation.toList())?.plus(activity.binding?.rootLayout?.height ?: 0)
        val topY = getItemAt(1, recyclerViewLocation.toList())
        val isOverlap = anchorY != null && topY != null && topY < anchorY
        // The header video plays only when fully expanded while resumed and visible. Any collapse
        // dismisses the tooltip and re-evaluates the video.
        if (isExpanded && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && activity.isCartScreenVisible()) {
            activity.playHeaderVideo()
        } else {
            activity.tooltipHelperLazy.value.tooltip?.dismiss()
            activity.handleTopVideoVisibility()
        }
        // Collapsed once the recycler view has scrolled under the anchor view, expanded otherwise
        if (isOverlap) {
            // The state is written only on a transition, so toolbar colors are not recomputed on
            // every offset event.
            if (activity.appBarState !=
                AppBarStateChangeListener.State.COLLAPSED
            ) {
                activity.appBarState = AppBarStateChangeListener.State.COLLAPSED
                activity.updateToolbarColors(true)
            }
        } else if (activity.appBarState !=
            AppBarStateChangeListener.State.EXPANDED
        ) {
            activity.appBarState = AppBarStateChangeListener.State.EXPANDED
            activity.updateToolbarColors(true)
        }

        activity.handleToolbarTitleVisibility(activity.recyclerView)
            }
            else -> {
        val fragment: TabsFragment = owner as TabsFragment
        if (appBarLayout == null || fragment.initialTopMargin != appBarLayout.totalScrollRange) {
            // A null app bar stores Int.MIN_VALUE, which never equals a real scroll range, so the
            // next event overwrites it.
            fragment.initialTopMargin = appBarLayout?.totalScrollRange ?: Int.MIN_VALUE
        }
        fragment.swipeRefreshLayout?.isEnabled =
            fragment.headerData != null && scroll >= 0
        var stickToTop = false
        // A range plus offset at or below 0 means fully collapsed. Both branches act only on the
        // transition.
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
        // 30% of the top image height, so a 200px image gives 60.
        val topImageOffset = (fragment.computeTopImageHeight() * 0.3f).roundToInt()
        val searchOffset =
            fragment.initialTopMargin - (fragment.searchEditTextContainer?.height ?: 0)
        val tab = fragment.tab
        if (tab?.subTabConfig?.shouldStickToTopOnScroll == true) {
            stickToTop = true
        }
        val tabOffset =
            searchOffset - (if (stickToTop) when (TabbedUtil.resolveSubTabVersion(tab, 1)) {
                TabbedUtil.SubTabVersion.FALLBACK, TabbedUtil.SubTabVersion.SUBTAB -> fragment.tabLayout?.height ?: 0
                TabbedUtil.SubTabVersion.SUBTAB_V2 -> {
                    fragment.tabSnippetView?.height ?: 0
                }
                TabbedUtil.SubTabVersion.INVALID -> 0
            } else 0) + topImageOffset
        val headerOffset =
            if (fragment.headerRecyclerView?.visibility == View.VISIBLE) {
                (fragment.headerRecyclerView?.height ?: 0) - (fragment.host?.headerHeight
                    ?: 0) - (fragment.context?.let { getDimenPixels(R.dimen.sushi_spacing_extra, it) } ?: 0)
            } else 0
        val scrollLimit = headerOffset + tabOffset
        val absOffset = abs(scroll)
        if (fragment.headerVisible) {
            // The header fades linearly: an offset of 50 over a range of 200 gives alpha 0.75.
            fragment.headerRecyclerView?.alpha = 1 - (absOffset / (appBarLayout?.totalScrollRange?.toFloat() ?: 1f))
        }
        fragment.canSearch = absOffset <= scrollLimit
        val baseTopMargin =
            if (absOffset == 0) fragment.baseTopMargin else fragment.baseTopMargin.let { it: Int ->
                if (absOffset < it) it - absOffset else 0
            }
        // Keep the app bar from scrolling past the limit
        if (absOffset > scrollLimit) {
            // This pushes the layout back by the overshoot. A limit of 300 with an offset of 340
            // moves it down 40.
            appBarLayout?.offsetTopAndBottom(absOffset - scrollLimit)
        }
        fragment.applyContainerTopMargin(baseTopMargin - topImageOffset)
        if (fragment.searchBarTopData?.image != null) {
            val initialBaseTopMargin = fragment.baseTopMargin
            // This guards against dividing by a zero base margin.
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
                    // Clamped to 1, so scrolling past the measured height keeps the background
                    // fully opaque.
                    val value: Float = Math.min(1.toFloat(), absOffset.toFloat() / scrollRange)
                    // -1 is opaque white in ARGB. A value of 0.5 gives alpha 128.
                    val backgroundColor = ColorUtils.setAlphaComponent(-1, (value * 255).roundToInt())
                    if (fragment.isScrollEnabled()) {
                        fragment.viewPager?.setBackgroundColor(backgroundColor)
                    }
                    // Once the margin is used up, the fill moves from the root to the search
                    // container.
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
}
