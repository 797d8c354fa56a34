/*
 * Forwards list-diff results to a UniversalAdapter as RecyclerView change notifications, and does
 * nothing when the adapter is null. Insertions, removals and moves pass straight through, while
 * changes are checked item by item so counter snippets get their own payload.
 */
package com.application.zomato.user.genericlisting.utils

import androidx.recyclerview.widget.ListUpdateCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetViewRenderer

class AdapterUpdateCallback(val adapter: UniversalAdapter?) : ListUpdateCallback {
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        when {
            count > 0 -> {
                // For a change at position 2 with count 3, items 2, 3 and 4 are examined in turn;
                // a null adapter or a null item ends the whole method at that point.
                for (i in position until position + count) {
                    val data = adapter?.getItem(i) ?: return
                    when (data) {
                        is CounterSnippetDataType1 -> {
                            // Counter snippets get a DataChangePayload carrying the new data in
                            // place of the incoming payload.
                            adapter.notifyItemChanged(i, CounterSnippetViewRenderer.Payload.DataChangePayload(data))
                        }
                        else -> {
                            adapter.notifyItemRangeChanged(position, count, payload)
                        }
                    }
                }
            }
        }
    }

    override fun onInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }
}
