package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps item changes on one holder instead of cross-fading between an old and a new one.
 */
class ProductListingItemAnimator : DefaultItemAnimator() {
    // Always animate changes on the same view holder instead of a new one
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}
