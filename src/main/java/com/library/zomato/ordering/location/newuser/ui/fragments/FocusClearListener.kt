package com.library.zomato.ordering.location.newuser.ui.fragments

import androidx.recyclerview.widget.RecyclerView

// Drops focus from item views as they get recycled
internal class FocusClearListener : RecyclerView.RecyclerListener {
    /**
     * Recycled holders are rebound to other items, so leftover focus would carry over.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemView.hasFocus())
            holder.itemView.clearFocus()
    }
}
