/*
 * Reports updated view holders as always reusable, so RecyclerView rebinds the existing holder on
 * change instead of cross-fading a copy.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class GiftCartItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
