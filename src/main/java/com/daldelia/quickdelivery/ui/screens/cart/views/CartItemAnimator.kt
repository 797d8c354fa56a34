/*
 * Lets changed cart list items animate on their existing view holder instead of a separate copy.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CartItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
