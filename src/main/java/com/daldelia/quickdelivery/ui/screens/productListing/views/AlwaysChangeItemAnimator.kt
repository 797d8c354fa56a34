package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.recyclerview.widget.RecyclerView

class AlwaysChangeItemAnimator : androidx.recyclerview.widget.h() {

    /**
     * Answers true for every view holder, whatever its contents.
     */
    override fun f(viewHolder: RecyclerView.b0): Boolean {
        return true
    }
}
