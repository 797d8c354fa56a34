/*
 * Item animator that always reuses the existing view holder when an item changes.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

class SearchListingAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
