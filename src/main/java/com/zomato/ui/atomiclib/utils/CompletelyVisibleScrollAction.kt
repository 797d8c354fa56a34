package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
        val firstCompletelyVisibleItem = layoutManager.e1()
        val lastCompletelyVisibleItem = layoutManager.i1()
        val adapter = this.recyclerView.adapter

        val itemCount = adapter?.d() ?: 0

        // Every position gets exactly one posted task: before, inside or after the completely
        // visible range.
        for (i in 0 until firstCompletelyVisibleItem) {
            this.recyclerView.post(PreVisibleItemTask(adapter,i))
        }
        for (i in firstCompletelyVisibleItem..lastCompletelyVisibleItem) {
            this.recyclerView.post(VisibleItemTask(adapter,i))
        }
        for (i in lastCompletelyVisibleItem + 1 until itemCount) {
            this.recyclerView.post(PostVisibleItemTask(adapter,i))
        }
    }
}
