/*
 * On every draw pass over the menu list, works out which menu header and which category header
 * count as sticky, and reports them to the view model. onDrawOver acts only for the selected tab
 * while prices are hidden, then calls updateStickyHeaders. That method scans back from the first
 * visible position for the nearest menu header, and looks forward from the last visible position
 * when no category header was found. It compares the results with lastStickyMenuHeader and
 * lastStickyCategoryHeader, the only state kept between passes. Tracking and rail selection fire
 * only when the menu header changes.
 */
package com.library.zomato.ordering.menucart.rv

import android.graphics.Canvas

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * adapter supplies items by position; viewModel receives every sticky callback and supplies the
 * tab and price state.
 */
class StickyHeaderDecoration internal constructor(
    private val adapter: UniversalAdapter?,
    private val viewModel: MenuFragmentContract?,
    private val menuCallback: MenuFragment.MenuFragmentCommunicator?
) : RecyclerView.ItemDecoration() {
    /**
     * Menu header reported in the previous pass, compared with equals so the tracking event and
     * the rail selection fire once per change.
     */
    var lastStickyMenuHeader: MenuHeaderData? = null
    /**
     * Cleared while prices are visible, so the first pass after that treats any category header as
     * new.
     */
    var lastStickyCategoryHeader: MenuCategoryHeaderData? = null
    /**
     * A category header counts as reached once its top, less this offset, is at or above the
     * list's top.
     */
    private var stickyHeaderSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If viewModel is null, both tab names are null and the check passes.
        val selectedTab = viewModel?.getSelectedTabName()
        if (selectedTab != viewModel?.getTabName()) {
            return
        }

        // Resetting the category header here makes the next pass report it again once prices are
        // hidden.
        if (viewModel != null && viewModel.isPriceVisible) {
            lastStickyCategoryHeader = null
            return
        }

        updateStickyHeaders(parent)
    }

    private data class MenuHeaderStickyDecorResult(
        val menuHeaderData: MenuHeaderData?,
        val menuCategoryHeaderData: MenuCategoryHeaderData?
    )

    fun updateStickyHeaders(parent: RecyclerView) {
        val layoutManager = parent.layoutManager
        val gridLayoutManager =
            if (layoutManager is SpanLayoutConfigGridLayoutManager) layoutManager else null
        val last = gridLayoutManager?.findLastVisibleItemPosition() ?: -1
        val first = gridLayoutManager?.findFirstVisibleItemPosition() ?: -1
        var menuHeaderData: MenuHeaderData? = null
        var menuCategoryHeaderData: MenuCategoryHeaderData? = null
        /**
         * Walks from the first visible position down to 0 and stops at the first menu header. The
         * first qualifying category header met on the way, which is the nearest one, is kept.
         * Example: first = 5, a category header at 5 and a menu header at 3 gives both.
         */
        for (i in first downTo -1 + 1) {
            val data = adapter?.getItem(i)
            val nxtData = adapter?.getItem(i + 1)
            val viewHolder = parent.findViewHolderForAdapterPosition(i)
            val view = viewHolder?.itemView
            // Elvis binds tighter than <=, so a separator with no bound view counts as top 0. The
            // separator's following menu header then becomes sticky once the separator is within
            // size_25 of the top.
            if (data is SnippetConfigSeparatorType && nxtData is MenuHeaderData && view?.top ?: 0 <= ResourceHelper.getDimensionPixelOffset(
                    R.dimen.size_25)) {
                menuHeaderData = nxtData
            } else if (data is MenuHeaderData) {
                menuHeaderData = data
            } else if (data is MenuCategoryHeaderData && menuCategoryHeaderData == null) {
                // Example: with spacing 16, a header at top 10 gives -6, which is <= a parent top
                // of 0, so it sticks. A header with no bound view also counts.
                if ((view?.top?.minus(stickyHeaderSpacing) != null && view.top - stickyHeaderSpacing <= parent.top)
                    || view == null
                ) {
                    menuCategoryHeaderData = data
                }
            }

            if (menuHeaderData != null) {
                break
            }
        }

        /**
         * With no category header found behind, the header at the last visible position is used.
         * Failing that, the first category header after it is used, but a menu header ahead stops
         * the search with none.
         */
        val (currentMenuHeader, currentMenuCategoryHeader) = MenuHeaderStickyDecorResult(
            menuHeaderData, menuCategoryHeaderData)
                .let { firstLevelStickyHeader ->
                    if (firstLevelStickyHeader.menuCategoryHeaderData == null) {
                        // -1 when the adapter is null, which skips the forward scan.
                        val itemCount = adapter?.itemCount ?: -1
                        var calCategoryHeaderData: MenuCategoryHeaderData? = null
                        val data = adapter?.getItem(last)
                        calCategoryHeaderData = data as? MenuCategoryHeaderData
                        if (calCategoryHeaderData == null) {
                            if (itemCount != -1) {
                                for (i in last + 1 until itemCount) {
                                    val forwardData = adapter?.getItem(i)
                                    if (forwardData is MenuCategoryHeaderData) {
                                        calCategoryHeaderData = forwardData
                                        break
                                    } else if (forwardData is MenuHeaderData) {
                                        break
                                    }
                                }
                            }
                        }

                        firstLevelStickyHeader.copy(menuCategoryHeaderData = calCategoryHeaderData)
                    } else {
                        firstLevelStickyHeader
                    }

                }
        /**
         * Tracks the event with the res id (0 when unavailable) and may show the header's coupon
         * error. It then selects the ZMenu with the same id in the subcategory rail, with the
         * current category header id.
         */
        if (currentMenuHeader != null && currentMenuHeader != lastStickyMenuHeader) {
            // Track that a menu header became sticky
            val resId = viewModel?.menuRepository?.resId ?: 0
            val menuId = currentMenuHeader.id
            val eventBuilder = CustomEventMetric.builder()
            eventBuilder.eventName = "O2MenuCategoryDidGetSticky"
            eventBuilder.value1 = resId.toString()
            eventBuilder.value2 = menuId
            eventBuilder.track()
            viewModel?.showCouponError(currentMenuHeader.highlightId)

            currentMenuHeader.id.let { menuHeaderId ->
                viewModel?.menuRepository?.menuInfo?.menus?.firstOrNull { it.id == menuHeaderId }
            }?.let{ menu:ZMenu ->
                viewModel?.onSubcategoryRailSelected(MenuSubcategoryRailData(menu, currentMenuCategoryHeader?.id))
            }
        } else if (currentMenuHeader == null && currentMenuHeader != lastStickyMenuHeader && !areAllItemsShimmer()) {
            // Runs only on the pass where the menu header goes from set to null, and only if the
            // list holds more than shimmer rows.
            viewModel?.hideLoader()
        }
        /**
         * Stored after the comparison, so the next pass compares against this result.
         */
        lastStickyMenuHeader = currentMenuHeader

        /**
         * A new category header is reported once. A null one is reported on every pass unless the
         * list is all shimmer.
         */
        if (currentMenuCategoryHeader != null && currentMenuCategoryHeader != lastStickyCategoryHeader) {
            // Do category header specific actions
            viewModel?.onCategoryHeaderClicked(currentMenuCategoryHeader)
        } else if (currentMenuCategoryHeader == null && !areAllItemsShimmer()) {
            viewModel?.onCategoryHeaderClicked(null)
        }
        lastStickyCategoryHeader = currentMenuCategoryHeader
    }

    /**
     * True only when the count of RefreshMenuShimmerData items equals adapter.itemCount. An
     * adapter reporting 0 items counts as all shimmer, while a null adapter gives -1 against 0 and
     * counts as not.
     */
    private fun areAllItemsShimmer(): Boolean {
        val itemCount = adapter?.itemCount ?: -1
        var shimmerCount = 0
        val data = adapter?.items
        if (data != null && !data.isNullOrEmpty()) {
            for (dataItem in data) {
                if (dataItem is RefreshMenuShimmerData) {
                    shimmerCount++
                }
            }
        }

        return itemCount == shimmerCount
    }

}
