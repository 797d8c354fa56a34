/*
 * Smooth scroller for the menu RecyclerView that snaps the target row to the top, then shifts it
 * by an offset chosen from the order type and the target row's type. On start, when the repository
 * holds a scroll-and-animate item id and the restaurant is delivering, it schedules a haptic tick
 * on the target view after MenuCartUIHelper.debounceDelay. It then clears that id so the tick
 * fires once. On stop it asks the view model to hide the second fab. Scroll speed comes from
 * MenuCartUIHelper.fixedHeight divided by screen density.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class MenuSmoothScroller(context: Context,
                         private val handler: Handler,
                         private val recyclerView: RecyclerView?,
                         private val viewModel: MenuFragmentContract?,
                         private val adapter: UniversalAdapter?,
                         private val offsetProvider: (() -> Int?)?) :
    LinearSmoothScroller(context) {


    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // The cast is unconditional, so this scroller requires a LinearLayoutManager on a non-null
        // recyclerView.
        return (recyclerView?.layoutManager as LinearLayoutManager).computeScrollVectorForPosition(
            targetPosition)
    }

    override fun onStart() {
        super.onStart()
        val repo = viewModel?.menuRepository
        if(repo?.initModel?.scrollAndAnimateItemId?.isNotEmpty() == true && viewModel?.menuRepository?.isRestaurantDelivering == true){
            // findViewByPosition returns null when the target is not laid out yet; in that case
            // the delayed haptic does nothing.
            val targetView = recyclerView?.layoutManager?.findViewByPosition(targetPosition)
            handler.postDelayed({
                targetView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
            }, MenuCartUIHelper.debounceDelay)

            // Clearing the id limits the haptic to this scroll. Because onStart runs before
            // calculateDyToMakeVisible, the else branch there then sees a blank id and uses a zero
            // offset.
            viewModel?.menuRepository?.initModel?.scrollAndAnimateItemId = ""
        }
    }

    override fun onStop() {
        // Hiding scroll fab after scroll completes.
        viewModel?.hideFab2()
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Example: at 480 dpi the time per pixel is fixedHeight / 480; null metrics divide by 1.
        return MenuCartUIHelper.fixedHeight / (displayMetrics?.densityDpi?.toFloat() ?: 1.0f)
    }

    /**
     * Adds a signed offset to the base snap-to-start distance. Dineout orders override every row
     * type with the negative extra spacing.
     */
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        val item = adapter?.getItem(targetPosition)
        var offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // A 10dp fallback applies only while search is active; otherwise header and item rows
        // default to zero.
        val pixel = if(viewModel?.isSearchActive() == true) ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10) else 0

        if(viewModel?.menuRepository?.initModel?.orderType?.equals(OrderType.DINEOUT) == true){
            offset = -ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        else if (item is MenuCategoryHeaderData){
            // use the provided offset, else keep the default spacing
            offset = offsetProvider?.invoke() ?: offset
        }
        else if(item is MenuHeaderData){
            // Headers and items fall back to the search-dependent pixel value, unlike category
            // headers, which keep the extra spacing.
            offset = offsetProvider?.invoke() ?: pixel
        }
        else if(item is MenuItemData){
            offset = offsetProvider?.invoke() ?: pixel
        }
        else{
            val isScrollAndAnimateEnabled = viewModel?.menuRepository?.initModel?.scrollAndAnimateItemId?.isNotBlank() == true
            offset = if (isScrollAndAnimateEnabled) ResourceHelper.getDimensionPixelOffset(R.dimen.scroll_offset) else 0
        }

        // Example: a base dy of -300 with an offset of 24 returns -276.
        return super.calculateDyToMakeVisible(view, snapPreference) + offset
    }
}
