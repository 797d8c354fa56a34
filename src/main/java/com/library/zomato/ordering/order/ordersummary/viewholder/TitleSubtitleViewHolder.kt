/*
 * Holder exposing a title and a subtitle text view; both are nullable, so a layout lacking tvTitle
 * or tvSubTitle leaves null rather than failing.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class TitleSubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView? = itemView.findViewById(R.id.tvTitle)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.tvSubTitle)
}
