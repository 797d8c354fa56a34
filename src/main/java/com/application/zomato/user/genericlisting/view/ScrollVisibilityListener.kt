package com.application.zomato.user.genericlisting.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class ScrollVisibilityListener(val listingFragment: GenericListingFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The container is shown only while the list sits at its top
        listingFragment.scrollOffset += dy
        listingFragment.ptrViewContainer?.isVisible = listingFragment.scrollOffset == 0
    }
}
