/*
 * Keeps RecyclerView's default animations but lets change animations reuse the existing view
 * holder instead of cross-fading to a second one.
 */
package com.library.zomato.ordering.crystal.tips

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class TipsItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
