/*
 * On every scroll callback, even one where dx and dy are zero, passes the RecyclerView and the
 * fragment's current adapter to attachToRecyclerView, with null as the third argument.
 */
package com.application.zomato.gold.newgold.history

import androidx.recyclerview.widget.RecyclerView

class ScrollListener(private val fragment: GoldHistoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = fragment.adapter
        fragment.attachToRecyclerView(recyclerView, adapter, null)
    }
}
