/*
 * RecyclerView item animator that always animates a changed item with its existing ViewHolder
 * instead of creating a second one.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class AlwaysReuseItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
    ): Boolean {
        return true
    }
}
