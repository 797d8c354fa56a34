/*
 * Scroll listener that keeps a reference to an AdapterChange. Its onScrolled override is empty, so
 * scroll events change nothing.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

class HorizontalRailScrollListener(val adapterChange: AdapterChange)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
