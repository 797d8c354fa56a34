package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

/**
 * Works on the RecyclerView given at construction, not on the invoke argument.
 */
class CompletelyVisibleScrollAction(val recyclerView: RecyclerView) :
    (RecyclerView) -> Unit
{

    override fun invoke(recyclerView: RecyclerView) {
        // Does nothing while detached or when the layout manager is not linear.
        if(!this.recyclerView.isAttachedToWindow){
            return
        }

        val layoutManager = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        val adapter = this.recyclerView.adapter

        val itemCount = adapter?.itemCount ?: 0

        // Every position gets exactly one posted task: before, inside or after the completely
        // visible range. Each re-binds its item with a CompletelyVisiblePayload (visible only
        // inside the range), which AdapterChange turns into video playback on / off.
        for (i in 0 until firstCompletelyVisibleItem) {
            this.recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(false)) }
        }
        for (i in firstCompletelyVisibleItem..lastCompletelyVisibleItem) {
            this.recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(true)) }
        }
        for (i in lastCompletelyVisibleItem + 1 until itemCount) {
            this.recyclerView.post { adapter?.notifyItemChanged(i, CompletelyVisiblePayload(false)) }
        }
    }
}
