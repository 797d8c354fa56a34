/*
 * Item animator that reuses every updated ViewHolder, so change animations run on the same view.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReuseAllItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
