/*
 * Drives the menu tab's scroll-dependent UI from RecyclerView callbacks, reading and writing flags
 * kept on the MenuTabFragment. When scrolling settles, it marks the first visible menu item for
 * shimmer, may start the social onboarding animation and clears menuLoaded. Each scroll step runs
 * visibility tracking and carousel animations. It then derives from the visible positions the drag
 * state, membership visibility, a coupon-error lookup, one-time search-bar pinning and filter
 * visibility.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.interfaces.CountableItem
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class MenuTabScrollListener(
    @JvmField val fragment: MenuTabFragment,
    @JvmField val touchRecyclerView: ZTouchInterceptRecyclerView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Every settle puts the fling multiplier back to 1.
            touchRecyclerView.flingVelocityMultiplier = 1f
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
            val firstVisibleItem = firstVisibleItemPosition?.let { fragment.universalAdapter?.getItem(it) }
            var shouldRefreshStickyHeading = false
            if (firstVisibleItem is MenuItemData && firstVisibleItemPosition != null) {
                shouldRefreshStickyHeading = true
                fragment.universalAdapter?.items?.forEachIndexed { index, universalRvData ->
                    if (universalRvData is MenuItemData) {
                        // Only the item at the first visible position gets shimmer. Every other
                        // MenuItemData is cleared, and each one rebinds with the animation payload
                        // rather than fully.
                        universalRvData.toShowShimmer = index == firstVisibleItemPosition
                        fragment.universalAdapter?.notifyItemChanged(index, MenuItemAnimationPayload())
                    }
                }
                MenuTabFragment.showSocialOnBoardingAnimation(fragment, firstVisibleItemPosition)
            }
            if (!shouldRefreshStickyHeading) {
                val newPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                // Compares against the fragment's lastPosition, not newPosition. For example, with
                // lastPosition 5, a new position of 4 or 6 fires it. A null position never
                // matches.
                if ((newPosition?.let { abs(it - fragment.lastPosition) }) == 1) {
                    MenuTabFragment.showSocialOnBoardingAnimation(fragment, fragment.lastPosition)
                }
            }
            // Cleared on every settle, whatever branch ran above.
            fragment.viewModel?.menuLoaded = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.universalAdapter?.let { adapter ->
            fragment.startVisibilityTracking(recyclerView, adapter, null)
        }
        val totalHeightOfHeaders = fragment.stickyHeaderContainer.bottom
        val setDraggable = Ref.BooleanRef()
        // One action and one shared flag serve every visible carousel holder in this pass. The
        // header height is the sticky container's bottom edge in pixels.
        val scrollAnimation = RvScrollAnimationAction(totalHeightOfHeaders, setDraggable)
        fragment.forEachVisibleItemViewHolder { position, vh, view ->
            if (vh is MenuCarouselViewHolder) scrollAnimation(position, vh, view)
        }

        // Unlike the other lookups, this cast is not optional, so the listener requires a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

        val bottomSheetDraggable = if (firstVisibleItem > 0) true else false

        val pendingPos = fragment.pendingScrollPosition ?: 0
        // A null pending position counts as 0. With pending 8, a last completely visible position
        // of 9 gives true. A result of -1 (nothing fully visible) gives false.
        val stickyHeadersHit = if (lastVisibleItem > pendingPos) true else false

        // Applied only when the value changes and the view model reports drag enabled. If it
        // reports false or null, the flag stays stale and the check repeats on the next scroll.
        if (fragment.isHeaderAnimating != stickyHeadersHit) {
            fragment.viewModel?.isBottomSheetDragEnabled()?.let { draggable ->
                if (draggable) {
                    fragment.isHeaderAnimating = stickyHeadersHit
                    fragment.menuListener?.setBottomSheetDraggable(stickyHeadersHit)
                }
            }
        }

        // True once the first visible position passes 0. It is sent to setMenuLoading only when it
        // flips.
        if (fragment.isTabSnippetVisible != bottomSheetDraggable) {
            fragment.isTabSnippetVisible = bottomSheetDraggable
            fragment.menuListener?.setMenuLoading(bottomSheetDraggable)
        }

        // indexOfFirst gives -1 when there is no membership item, the same value as NO_POSITION.
        val membershipSnippetPosition = fragment.universalAdapter?.items?.indexOfFirst {
            it is MenuItemData && it.itemType == "membership"
        } ?: RecyclerView.NO_POSITION

        val firstVisibleItemPosition = (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val lastVisibleItemPosition = (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        if (firstVisibleItemPosition != RecyclerView.NO_POSITION &&
            lastVisibleItemPosition != RecyclerView.NO_POSITION &&
            membershipSnippetPosition != RecyclerView.NO_POSITION) {
            // Inclusive range: with items 3 to 7 visible, a snippet at 7 counts as visible. When
            // any position is missing, nothing is reported and the last value stands.
            val isMembershipVisible = firstVisibleItemPosition <= membershipSnippetPosition && membershipSnippetPosition <= lastVisibleItemPosition
            fragment.viewModel?.setMembershipSnippetVisible(isMembershipVisible)
        }

        if (fragment.initModel?.disableStickyDecoration == true) {
            // Walk back from the current position to the nearest header above it
            var stickyHeaderData: MenuHeaderData? = null
            var currentPosition = (fragment.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            // Walks down through index 0. If no header is found, stickyHeaderData stays null. A
            // layout manager of another type gives NO_POSITION and skips the loop.
            while (currentPosition > RecyclerView.NO_POSITION) {
                stickyHeaderData = fragment.universalAdapter?.getItem(currentPosition) as? MenuHeaderData
                if (stickyHeaderData != null) {
                    break
                }
                currentPosition--
            }
            stickyHeaderData?.highlightId?.let {
                fragment.viewModel?.showCouponError(it)
            }
        }

        // Pinning happens at most once. After the flag is set, this block is skipped and nothing
        // here resets it.
        if (!fragment.isSearchBarPinned) {
            val menuRepo = fragment.viewModel?.menuRepository
            val filter = menuRepo?.menuFilter
            // Allowed only when every filter DTO has an empty map. An empty DTO list qualifies,
            // while a null filter or list does not.
            val toAllowSearchBarPinning =
                if (filter?.filterDTOs?.all { it.codeAndRecommendedFiltersMap.isEmpty() } == true) {
                    menuRepo?.menuInfo
                } else {
                    null
                }

            val menuScrollConfig =
                toAllowSearchBarPinning?.bottomStickyText?.config

            if (menuScrollConfig != null) {
                var totalItemCount = 0
                var itemCountUntilScrollPosition = 0

                fragment.universalAdapter?.items?.forEachIndexed { index, item ->
                    if (item is MenuItemData || item is CountableItem ||
                        item is HorizontalListData && (getItemAt(0, item.horizontalListItems) is MenuItemData ||
                                getItemAt(0, item.horizontalListItems) is CountableItem)) {

                        // Counts qualifying items at or above the first visible index. With 10
                        // qualifying items and 4 of them at or above that index, the scroll is
                        // 0.4.
                        if (index <= firstVisibleItem) {
                            itemCountUntilScrollPosition++
                        }
                        totalItemCount++
                    }
                }

                if (totalItemCount > 0) {
                    // Share of menu items already scrolled past
                    val scroll = itemCountUntilScrollPosition.toFloat() / totalItemCount.toFloat()

                    // scroll never exceeds 1, so the default of 2 means a missing percentage never
                    // pins.
                    if (scroll > (menuScrollConfig.percentageMenuScroll ?: 2f)) {
                        fragment.viewModel?.pinSearchBar(true, true)
                        fragment.isSearchBarPinned = true
                    }
                }
            }
        }
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val isPastFirstItem = firstPosition > 0
        val isScrollingDown = dy > 0
        // Shows filters once past item 0 while scrolling down. They hide only when back at item 0
        // and scrolling up. A pinned search bar blocks both branches.
        if (isPastFirstItem && isScrollingDown && !fragment.isFilterVisible && !fragment.isSearchBarPinned) {
            fragment.viewModel?.updateFilterVisibility(true)
            fragment.isFilterVisible = true
        } else if (firstPosition == 0 && dy < 0 && !fragment.isSearchBarPinned) {
            fragment.viewModel?.updateFilterVisibility(false)
            fragment.isFilterVisible = false
        }

        fragment.animateStickyViewsOnScroll(dy, firstVisibleItem, false)
    }
}
