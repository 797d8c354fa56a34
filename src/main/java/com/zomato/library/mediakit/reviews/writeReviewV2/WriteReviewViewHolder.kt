/*
 * Row holder for a delivery order item. It looks up the info title, title, subtitle and star
 * rating views once at construction so that WriteReviewRenderer can fill them on each bind. It
 * also keeps the listener that receives row clicks.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class WriteReviewViewHolder(
    itemView: View,
    val listener: ItemClickListener?
) : RecyclerView.ViewHolder(itemView) {

    val infoTitleView = itemView.findViewById<ZTextView>(R.id.infoTitle)
    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    val ratingBar = itemView.findViewById<ZStarRatingBar>(R.id.ratingBar)

    interface ItemClickListener {
        fun onItemClick(item: DeliveryOrderItemData)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
