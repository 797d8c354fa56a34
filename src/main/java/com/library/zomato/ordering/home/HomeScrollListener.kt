package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView

class HomeScrollListener(val fragment: HomeListFragment) : RecyclerView.r() {
    override fun a(
        newState: Int,
        recyclerView: RecyclerView,
    ) {
        // Completely visible items are reported only when newState is 0, not on every state
        // change.
        if (newState == 0) {
            HomeListFragment.notifyCompletelyVisibleItem(fragment)
        }
    }
}
