/*
 * Drives a horizontal rail of menu subcategories that is only updated while the cart is empty.
 * updateSubcategoryRailData filters categories through isCategoryValid, prefetches their images
 * and swaps the list into the adapter after the view helper's fade-out. Taps send a tap event,
 * select the category in the view model and run or hold a UiActionRunnable. Impressions are sent
 * from onItemUnselected, once per category id. isUpdatePending and pendingRunnable are shared:
 * while a fade-out is running, only the latest runnable is held, and it runs after the new items
 * are set.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.renderers.MenuSubcategoryRailItemRenderer2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.zimageloader.ZImageLoader

class MenuSubcategoryRailHelper(
    view: View?,
    anchorView: View?,
    private val viewModel: MenuCartViewContract?
) {

    /**
     * Assigned in init, after recyclerView and adapter are initialized, so the helper receives the
     * looked-up RecyclerView, which is null when view is null.
     */
    val viewHelper: MenuSubcategoryRailViewHelper

    private val recyclerView = view?.findViewById<RecyclerView>(R.id.menuSubcategoryRecyclerView)
    /**
     * Category ids that have already produced an impression event. It is never cleared, so each id
     * is reported at most once per helper instance.
     */
    private val trackedCategoryIds = HashSet<String>()
    val adapter = UniversalAdapter(
        listOf(
            MenuSubcategoryRailItemRenderer2(object : MenuSubcategoryRailItemView.Interaction {
                override fun onItemSelected(data: MenuSubcategoryRailItemData?) {
                    // Missing values fall back to 0, empty strings or NO_POSITION, so the tap
                    // event is still sent with partial data.
                    val resId = viewModel?.menuRepository?.resId ?: 0
                    val menuId = data?.zMenuCategory?.menuId ?: ""
                    val categoryId = data?.zMenuCategory?.id ?: ""
                    val position = data?.rank ?: RecyclerView.NO_POSITION
                    val runnable = UiActionRunnable(
                        this@MenuSubcategoryRailHelper,
                        3,
                        data?.zMenuCategory?.id)
                    // Deferred until a running rail update has finished
                    if (isUpdatePending) {
                        // Only the most recent held runnable is kept. A second tap during the same
                        // fade-out overwrites the first.
                        pendingRunnable = runnable
                    } else {
                        runnable.run()
                    }
                    // Selection reaches the view model at once, even when the runnable is held.
                    viewModel?.selectCategory(data?.zMenuCategory)

                    CustomEventMetric.TrackingEvent().apply {
                        eventName = "O2MenuSubcategoryRailItemTap"
                        this.resId = resId.toString()
                        this.menuId = menuId
                        this.categoryId = categoryId
                        rank = position.toString()
                    }.send()
                }

                override fun onItemUnselected(data: MenuSubcategoryRailItemData?) {
                    if (data == null) return

                    val categoryId = data.zMenuCategory.id ?: ""
                    // Empty ids are never tracked or reported.
                    if (categoryId.isEmpty() || trackedCategoryIds.contains(categoryId)) return
                    trackedCategoryIds.add(categoryId)

                    val resId = viewModel?.menuRepository?.resId ?: 0
                    val menuId = data.zMenuCategory.menuId ?: ""
                    val position = data.rank

                    CustomEventMetric.TrackingEvent().apply {
                        eventName = "O2MenuSubcategoryRailItemImpression"
                        this.resId = resId.toString()
                        this.menuId = menuId
                        this.categoryId = categoryId
                        rank = position.toString()
                    }.send()
                }
            })
        )
    )

    private val layoutManager = LinearLayoutManager(recyclerView?.context).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }

    /**
     * Previous scroll target, or -1 when there is none. scrollToIndex uses it to choose the
     * overshoot direction.
     */
    private var selectedIndex = -1

    init {
        viewHelper = MenuSubcategoryRailViewHelper(view, anchorView, recyclerView)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    fun updateSubcategoryRailData(data: MenuSubcategoryRailData?) {
        // The rail is only updated while isCartEmpty() returns true; a null view model also
        // returns here.
        if (viewModel?.isCartEmpty() != true) return

        // True when a menu is present, or when there is no menu but a selected id is. Example:
        // menu null and selectedMenuCategoryId "12" gives true and leads to the branch that only
        // runs the action.
        val validData = data?.menu != null || data?.menu == null && data?.selectedMenuCategoryId != null
        val menu = data?.menu
        // A null payload collapses the rail without touching the adapter.
        if (data == null) viewHelper.setRailExpanded(false)
        else if (menu != null) {
            // The rail needs at least one category that passes isCategoryValid. This queries the
            // view model once per category.
            val isRailNonEmpty = !(menu.categories.isNullOrEmpty() || menu.categories.count { isCategoryValid(it) } == 0)
            val isRailExpanded = validData && isRailNonEmpty
            viewHelper.setRailExpanded(isRailExpanded)

            if(isRailExpanded){
                data.menu?.let { menu ->
                    selectedIndex = -1
                    val itemsDataList = ArrayList<MenuSubcategoryRailItemData>()
                    // Counts positions among valid categories only, and stays 0 when nothing
                    // matches. Example: categories [A invalid, B, C selected] put C at item 1,
                    // while getSelectedData receives its menu index 2.
                    var selectedPosition = 0

                    menu.categories.forEachIndexed { index, category ->
                        if (!isCategoryValid(category)) return@forEachIndexed

                        if (category.id == data.selectedMenuCategoryId) {
                            selectedPosition = itemsDataList.size
                            itemsDataList.add(
                                MenuSubcategoryRailItemData.getSelectedData(category, index)
                            )
                        } else {
                            itemsDataList.add(
                                MenuSubcategoryRailItemData.getUnselectedItem(category, index)
                            )
                        }

                        // Images are prefetched only when the transformed URL is non-null.
                        val imgUrl = com.zomato.crystal.data.ResourceHelper.logger?.transformImageUrl(
                            category.image?.url, MenuSubcategoryRailItemData.getImageDimension()
                        )
                        if (imgUrl != null) {
                            ZImageLoader.loadWithScale(
                                imgUrl,
                                7,
                                ImageView.ScaleType.FIT_CENTER,
                                null
                            )
                        }
                    }

                    // Set before the fade-out starts, so taps and updates arriving during the
                    // animation are held instead of run.
                    isUpdatePending = true
                    viewHelper.fadeOutRecyclerView {
                        adapter.setItems(itemsDataList)
                        scrollToIndex(selectedPosition, false)
                        // Cleared before the held runnable runs, so anything it triggers is not
                        // held again.
                        isUpdatePending = false
                        pendingRunnable?.run()
                        pendingRunnable = null
                    }
                }
            }

        } else if (validData) {
            // With no menu, only the selection action runs, immediately or after a running
            // fade-out.
            val runnable = UiActionRunnable(this, 3, data?.selectedMenuCategoryId)

            if (isUpdatePending) {
                pendingRunnable = runnable
            } else {
                runnable.run()
            }
        }
    }

    /**
     * A category is valid when it has a non-empty name and the view model reports a position above
     * 0. A null view model gives 0, so every category is then invalid.
     */
    fun isCategoryValid(category: ZMenuCategory): Boolean {
        val hasName = !category.name.isNullOrEmpty()
        val categoryPosition = viewModel?.getCategoryPosition(category) ?: 0
        return hasName && categoryPosition > 0
    }

    // Targets one item beyond the new selection in the scroll direction so its neighbour stays visible
    fun scrollToIndex(index: Int, smooth: Boolean) {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // When the target is visible, or visibility is unknown, the position overshoots by one in
        // the direction of travel from the previous selection. Example: visible 3..6, previous 4,
        // index 5 gives 6. When the target is off screen, it overshoots toward the side it lies
        // on. Example: first visible 3 and index 1 gives 0.
        val newPosition: Int =
            if (index in firstVisiblePosition..lastVisiblePosition ||
                firstVisiblePosition == RecyclerView.NO_POSITION ||
                lastVisiblePosition == RecyclerView.NO_POSITION
            ) {

                if (index < selectedIndex && selectedIndex != -1) {
                    index - 1
                } else if (index > selectedIndex && selectedIndex != -1) {
                    index + 1
                } else index
            } else {
                if (index < firstVisiblePosition) index - 1 else index + 1
            }

        // Clamps the overshoot into the adapter's range. Example: 12 items and newPosition 12
        // gives 11, and newPosition -1 gives 0.
        val corrected = newPosition.coerceAtLeast(0).coerceAtMost(adapter.itemCount - 1)
        // Stores the requested index, not the overshoot position.
        selectedIndex = index

        if (smooth) {
            with(smoothScroller) {
                // A request made while a smooth scroll is running, or one repeating the current
                // target, is dropped.
                if (!isRunning && targetPosition != corrected) {
                    targetPosition = corrected
                    this@MenuSubcategoryRailHelper.layoutManager.startSmoothScroll(this@with)
                }
            }
        } else {
            // Jumps to the position first, then runs the near-zero-time scroller to the same
            // target.
            recyclerView?.scrollToPosition(corrected)
            instantScroller.targetPosition = corrected
            layoutManager.startSmoothScroll(instantScroller)
        }
    }

    private val millisPerInch = 150F

    private val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Time per pixel is 150 / densityDpi milliseconds. Example: 480 dpi gives 0.3125 ms
            // per pixel.
            return millisPerInch / (displayMetrics?.densityDpi?.toFloat() ?: 1F)
        }
    }

    class InstantScroller(context: Context?) : LinearSmoothScroller(context) {
        /**
         * Float.MIN_VALUE is the smallest positive float, so the time to scroll each pixel is
         * effectively zero.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?) = Float.MIN_VALUE
    }

    private val instantScroller = InstantScroller(recyclerView?.context)

    /**
     * True from the start of a data swap's fade-out until its items are set.
     */
    var isUpdatePending: Boolean = false
    /**
     * Action held during a pending update. It runs once and is then cleared.
     */
    var pendingRunnable: Runnable? = null

}
