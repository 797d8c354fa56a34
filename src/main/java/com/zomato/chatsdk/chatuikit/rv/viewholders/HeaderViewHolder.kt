/*
 * Holds an item view and looks up its header title text view once, at construction, for the
 * adapter to fill.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var headerTitleView: ZTextView = itemView.findViewById(R.id.header_title)
}
