package com.application.zomato.feedingindia.cartPage.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

// this class is used to disable the fadein and fadeout animation of a recycler view adapter
class ReusableHolderItemAnimator : DefaultItemAnimator() {
    /**
     * Returning true rebinds changed items in the same holder, so no cross-fade runs between an
     * old and a new copy.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
