/*
 * Routes one of two LiveData streams to the bottom sheet's list, with kind fixed at construction.
 * Kind 0 sets the emitted value as equal left and right padding on the recycler view. Any other
 * kind ignores the value and measures how much of each visible RvDataMarker item shows inside the
 * list. Each measured share goes to the view model's onSlideOffsetChanged as a percentage.
 */
package com.zomato.crystal.view

import android.graphics.Rect
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.lib.utils.rv.data.RvDataMarker

class CrystalBottomSheetObserver(
    val bottomSheet: CrystalBottomSheetFragmentV2,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val value = it as Int?
                bottomSheet.recyclerView.setPaddingFromDimensWithDefaults(
                    left = value,
                    right = value
                )
            }
            else -> {
                val visibleRecyclerViewSize = it as Void?

                val linearLayoutManager =
                    bottomSheet?.recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
                // Without this layout manager type, nothing is measured or reported.
                if (linearLayoutManager != null) {
                    val firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition()
                    val recyclerViewRect = Rect()
                    bottomSheet?.recyclerView?.getGlobalVisibleRect(recyclerViewRect)
                    (firstVisiblePos..lastVisiblePos).forEach {
                        val firstItemPosition = bottomSheet?.adapter?.getItem(it)
                        (firstItemPosition as? RvDataMarker)?.let { dataMarker ->
                            val viewHolder = linearLayoutManager.findViewByPosition(it)
                            // Items with zero height are skipped, which also keeps the division
                            // below from dividing by zero.
                            viewHolder?.height?.takeIf { it > 0 }?.let { itemHeight ->
                                val linearRect = Rect()
                                linearLayoutManager.findViewByPosition(it)?.getGlobalVisibleRect(linearRect)
                                // Both rectangles are in global screen coordinates. An item
                                // reaching the list's bottom edge counts from its top down to that
                                // edge; otherwise it counts from the list's top down to the item's
                                // bottom. For example, list 100..1000 and item visible at
                                // 900..1000 with height 300 give 100, so 33.3%.
                                val matchedBottom =
                                    if (linearRect.bottom >= recyclerViewRect.bottom)
                                        recyclerViewRect.bottom - linearRect.top
                                    else
                                        linearRect.bottom - recyclerViewRect.top
                                // Visible share of the item in percent, capped at 100
                                val visiblePercentage = matchedBottom.times(100f) / itemHeight
                                // A fully shown item also takes the second measure. For example,
                                // item 300..600 in list 100..1000 gives 500 over 300, which is
                                // 166.7% and is cut to 100.
                                val percentage =
                                    if (visiblePercentage > 100f) 100f else visiblePercentage
                                bottomSheet?.viewModel?.onSlideOffsetChanged(
                                    firstItemPosition,
                                    percentage
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Kinds of CrystalBottomSheetObserver: ACCENT_COLOR takes the theme's side spacing dimen as list
 * padding, PAYLOAD_USED measures item visibility again.
 */
object CrystalBottomSheetObserverOperations {
    const val ACCENT_COLOR = 0
    const val PAYLOAD_USED = 1
}
