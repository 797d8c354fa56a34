package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

class VisibleItemsScrollListener : RecyclerView.OnScrollListener() {

    /**
     * On each onScrolled() call, the visibility pass runs after the next layout.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.runAfterLayout { CompletelyVisibleScrollAction(recyclerView).invoke(recyclerView) }
    }
}
