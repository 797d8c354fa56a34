/*
 * Horizontal snapping list whose adapter is an InfiniteAdapter, so the items repeat in a loop. A
 * bind with no saved scroll state jumps to the adapter's extra-item offset. After the next layout
 * pass it nudges that item to where the data's snap helper would settle it, and then sets up the
 * paging indicator. An update to one item is sent to every repeated copy within the looped range.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData

class CircularHorizontalSnapViewHolder(
    view: View,
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    listener: ViewRendererListener<HorizontalListData>? = null,
) : BaseHorizontalListSnapViewHolder<CircularHorizontalSnapRvData>(view, list, listener) {
    /**
     * The renderer list is cast to the type InfiniteAdapter takes, and getAdapter always returns
     * this one instance.
     */
    private val adapter = InfiniteAdapter(list as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getAdapter(): UniversalAdapter {
        return adapter
    }

    override fun bindData(data: CircularHorizontalSnapRvData) {
        data.run {
            super.bindData(this)
            // With saved scroll state present, the scroll position is left as it is.
            if (scrollData?.scrollState == null) {
                // The start is the adapter's extra item count rather than zero.
                val startPosition = adapter.getExtraItemCount()
                recyclerView.scrollToPosition(startPosition)
                // Posting waits for layout after the jump, so that findViewByPosition can return
                // the view.
                recyclerView.post {
                    alignItemsInFirstState(data, startPosition)
                }
            }
            setupPagingIndicator(this)
        }
    }

    /** Scrolls the item at [position] to where the data's snap helper would settle it. */
    private fun alignItemsInFirstState(data: CircularHorizontalSnapRvData, position: Int) {
        // A missing manager, view or snap distance ends the alignment without scrolling.
        val manager = recyclerView.layoutManager ?: return
        val view = manager.findViewByPosition(position) ?: return
        val distance = data.snapHelperObject.calculateDistanceToFinalSnap(manager, view) ?: return
        recyclerView.scrollBy(distance[0], distance[1])
    }

    override fun updateItemAt(
        position: Int,
        item: Any?,
    ) {
        val dataSize = adapter.items.size

        // The looped adapter repeats the data, so every copy of the item is refreshed.
        for (pos in 0 until 500) {
            // For example, with 4 items and position 1, positions 1, 5, 9 and so on up to 497 are
            // notified.
            if (pos % dataSize == position % dataSize) {
                adapter.notifyItemChanged(pos, item)
            }
        }
    }
}
