/*
 * Reuses the existing view holder for every item change instead of animating between two holders.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.recyclerview.widget.RecyclerView

class AlwaysChangeItemAnimator : androidx.recyclerview.widget.DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
