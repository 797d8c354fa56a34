package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

class VisibleItemsScrollListener : RecyclerView.r() {

    /**
     * On each b() call, the visibility pass runs after the next layout.
     */
    override fun b(dx: Int, dy: Int, recyclerView: RecyclerView) {
        recyclerView.runAfterLayout(CompletelyVisibleScrollAction(recyclerView))
    }
}
