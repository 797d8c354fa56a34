package com.application.zomato.newRestaurant.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.getItemAt

/**
 * Reacts to app bar offset changes for the owner given at construction. mode picks the branch, and
 * with mode 0 the owner must be a ResMenuCartActivity or the cast throws ClassCastException; any
 * other mode takes no action.
 */
class AppBarOffsetListener(@JvmField val owner: Any, @JvmField val mode: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, scroll: Int) {
        when (mode) {
            0 -> {
        val activity = owner as ResMenuCartActivity
        // An offset of 0 means the app bar is fully expanded, and only then can the header video
        // play.
        val isExpanded = scroll == 0
        val recyclerView = activity.recyclerView
        // AppBarLayout reports offsets from 0 down to negative values, so scrolling increases
        // newOffset. For example, a previousScrollOffset of 0 and a scroll of -120 give 120.
        val newOffset = activity.previousScrollOffset - scroll

        // Sticky bar
        val stickyParams = activity.binding?.divider?.layoutParams as? FrameLayout.LayoutParams
        if (stickyParams != null && activity.binding?.divider?.visibility == View.VISIBLE) {
            // The smaller top of the divider and the bottom frame is the shared limit, so both
            // bars are checked against the same bound.
            val topLimit = minOf(activity.binding?.divider?.top ?: 0, activity.binding?.bottomFrame?.top ?: 0)
            // The margin changes only when activity.shouldScroll accepts the limit, the current
            // margin and the proposed offset. requestLayout is needed after it, or the new margin
            // is not applied.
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
            // This works out to -scroll, so the example scroll of -120 moves the FAB container by
            // 120.
            val moveAmount = newOffset - activity.previousScrollOffset
            if (activity.shouldScroll(topLimit, fabParams.bottomMargin, moveAmount)) {
                fabParams.bottomMargin = newOffset - activity.previousScrollOffset
                activity.binding?.frameContainer?.requestLayout()
            }
        }

        // getLocationOnScreen fills two-element arrays with x at index 0 and y at index 1.
        val recyclerViewLocation = IntArray(2)
        val anchorLocation = IntArray(2)
        activity.binding?.rootLayout?.getLocationOnScreen(anchorLocation)
        recyclerView?.getLocationOnScreen(recyclerViewLocation)
        // Index 1 is the on-screen y. Adding the root height makes anchorY the root's bottom edge,
        // and it stays null if either value is missing.
        val anchorY = getItemAt(1, anchorLocation.toList())?.plus(activity.binding?.rootLayout?.height ?: 0)
        val topY = getItemAt(1, recyclerViewLocation.toList())
        // With anchorY 1800 and topY 1500, the list starts above the root's bottom, so the bar
        // counts as collapsed.
        val isOverlap = anchorY != null && topY != null && topY < anchorY
        // The video plays only when the bar is expanded, the activity is at least RESUMED and the
        // cart screen is visible. Otherwise the tooltip is dismissed and the video visibility is
        // rechecked.
        if (isExpanded && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && activity.isCartScreenVisible()) {
            activity.playHeaderVideo()
        } else {
            activity.tooltipHelperLazy.value.tooltip?.dismiss()
            activity.handleTopVideoVisibility()
        }
        // Collapsed once the recycler view has scrolled under the anchor view, expanded otherwise
        if (isOverlap) {
            // The state is compared first, so updateToolbarColors runs once per transition and not
            // on every offset event.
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
            // The else branch (tabs page) stands in AppBarOffsetListenerUnheldCases.kt: nothing builds it.
        }
    }
}
