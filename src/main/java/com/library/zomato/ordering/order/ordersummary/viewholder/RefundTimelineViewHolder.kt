/*
 * Holder for a refund timeline row; it looks up the TimelineType2VH view once, at construction, so
 * binding code can reach it directly.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH

class RefundTimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val refundTimelineView: TimelineType2VH = itemView.findViewById(R.id.refund_timeline_container)
}
