/*
 * Lets updated rows reuse the same view holder, so change animations run in place rather than
 * across two holders.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

public class TipsItemAnimator : DefaultItemAnimator() {

    public override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
