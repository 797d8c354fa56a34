package com.library.zomato.ordering.offerwall.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

// Always reuses the updated view holder for change animations.
public class PromoItemAnimator : DefaultItemAnimator() {
    /**
     * Returning true rebinds changed items on the same holder rather than cross-fading between two
     * holders.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
