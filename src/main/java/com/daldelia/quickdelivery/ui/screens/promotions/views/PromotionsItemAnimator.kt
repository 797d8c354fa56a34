/*
 * Item animator that always reuses the existing view holder for item changes, instead of animating
 * with a separate holder.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class PromotionsItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

}
