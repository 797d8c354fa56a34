/*
 * Once scrolling settles to state 0, RecyclerView's SCROLL_STATE_IDLE, asks HomeListFragment to
 * notify its completely visible item.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView

class HomeScrollListener(val fragment: HomeListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == 0) {
            HomeListFragment.notifyCompletelyVisibleItem(fragment)
        }
    }
}
