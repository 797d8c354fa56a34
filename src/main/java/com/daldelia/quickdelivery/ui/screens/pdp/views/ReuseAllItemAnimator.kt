/*
 * Item animator that lets RecyclerView reuse the existing view holder for every change animation.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReuseAllItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}
