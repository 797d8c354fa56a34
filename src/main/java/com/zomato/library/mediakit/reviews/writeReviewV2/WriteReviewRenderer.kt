/*
 * Binds DeliveryOrderItemRendererData items into WriteReviewViewHolder rows. createViewHolder
 * inflates the delivery order row and gives the holder the click listener. bindView fills the
 * texts, toggles the rating bar and routes row clicks to that listener with the item's
 * DeliveryOrderItemData.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class WriteReviewRenderer(
    private val listener: WriteReviewViewHolder.ItemClickListener?
) : ScalableViewRenderer<DeliveryOrderItemRendererData, RecyclerView.ViewHolder>(DeliveryOrderItemRendererData::class.java) {

    override fun bindView(
        item: DeliveryOrderItemRendererData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, holder)
        // A null holder or null order data ends binding early and leaves the row as previously
        // bound. A non-null holder of another type throws ClassCastException.
        val deliveryOrderViewHolder =
            holder as WriteReviewViewHolder?
                ?: return
        val deliveryOrderItemData = item.deliveryOrderItemData
            ?: return
        deliveryOrderViewHolder.infoTitleView.setTextDataWithDefaults(
            deliveryOrderItemData.infoTitle
        )
        deliveryOrderViewHolder.titleView.setTextDataWithDefaults(deliveryOrderItemData.title)
        deliveryOrderViewHolder.subtitleView.setTextDataWithDefaults(deliveryOrderItemData.subtitle)
        // The rating bar is display-only here and is shown only when ratingSnippet is non-null.
        deliveryOrderViewHolder.ratingBar.isClickable = false
        if (deliveryOrderItemData.ratingSnippet != null) {
            deliveryOrderViewHolder.ratingBar.visibility = View.VISIBLE
        } else {
            deliveryOrderViewHolder.ratingBar.visibility = View.GONE
        }
        deliveryOrderViewHolder.itemView?.setOnClickListener {
            deliveryOrderViewHolder.listener?.onItemClick(deliveryOrderItemData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.delivery_order_item_layout, parent, false)
        return WriteReviewViewHolder(
            itemView,
            listener
        )
    }


}
