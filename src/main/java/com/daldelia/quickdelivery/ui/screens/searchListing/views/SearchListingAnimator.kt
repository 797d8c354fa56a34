package com.daldelia.quickdelivery.ui.screens.searchListing.views

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h

class SearchListingAnimator : h() {
    /**
     * Returns true for every view holder, whatever its state.
     */
    override fun f(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
