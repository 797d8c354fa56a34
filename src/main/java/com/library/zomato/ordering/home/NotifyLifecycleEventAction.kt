/*
 * Tells a UniversalAdapter about a lifecycle state for a range of adapter positions, passing the
 * state as the change payload. For RESUMED and above it picks only items that listen for lifecycle
 * state and are visible enough, resuming the first of them and starting the rest; for lower states
 * it notifies the whole range.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import kotlin.math.min

/**
 * Called as a function with start inclusive and end exclusive, matching subList; the two lambdas
 * give each view's excluded area and minimum visible ratio.
 */
class NotifyLifecycleEventAction(
    private val type: Lifecycle.State,
    val adapter: UniversalAdapter?,
    private val recyclerView: RecyclerView,
    private val overlappingView: View?,
    val excludeArea: (View) -> Int,
    val minVisibilityRange: (View) -> Float) : (Int, Int) -> Unit {

    override fun invoke(start: Int, end: Int) {
        try {
            if(type.isAtLeast(Lifecycle.State.RESUMED)) {
                // subList indices are relative to start, so each match is shifted by start back to
                // an adapter position; a range outside the list throws and is caught below.
                adapter?.items?.subList(start, end)
                    ?.mapIndexed { index, data ->
                        (if (data is LifecycleStateListenerData ||
                            (data is HorizontalListData && getItemAt(0, data.horizontalListItems) is LifecycleStateListenerData))
                            (index + start)
                        else null)
                    }?.filterNotNull()
                    ?.filter { position ->
                        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let {
                            // Positions with no bound view holder are dropped through the ?:
                            // false. With an overlapping view, the excluded area is its width
                            // times the overlap height capped at its height: bottom 200, height
                            // 150, width 1000 and item top 120 give 1000 × 80, while item top 20
                            // gives 1000 × 150.
                            val excludeAreaValue = if (overlappingView != null) {
                                if (it.top < overlappingView.bottom) {
                                    overlappingView.width * min(
                                        overlappingView.bottom - it.top, overlappingView.height
                                    )
                                } else {
                                    0
                                }
                            } else {
                                // Without an overlapping view, the caller's excludeArea lambda
                                // decides how much of the item counts as hidden.
                                excludeArea(it)
                            }
                            val visibility = Preconditions.getVisibleAreaRatio(excludeAreaValue, it, recyclerView)
                            // A view passes when its visible area ratio, after removing the
                            // excluded area, reaches the caller's threshold for that view.
                            visibility >= minVisibilityRange(it)
                        } ?: false
                    }?.forEachIndexed { index, position ->
                        // Only the first visible listener is resumed, the rest are started
                        if (index == 0)
                            adapter?.notifyItemChanged(position, Lifecycle.State.RESUMED)
                        else
                            adapter?.notifyItemChanged(position, Lifecycle.State.STARTED)
                    }
            } else {
                // The count end - start covers start up to but not including end, so 3 and 5 give 2
                // items.
                adapter?.notifyItemRangeChanged(start, end - start, type)
            }
        } catch (e: Exception) {
            // Any exception, such as an out-of-range subList, is printed and swallowed, so the
            // remaining notifications for that call are skipped.
            e.printStackTrace()
        }
    }
}
