package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Updated items are animated on their existing view holder, never a new one.
 */
class ReusableItemAnimator : DefaultItemAnimator() {
    // Always reuse the existing view holder when an item is updated
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
