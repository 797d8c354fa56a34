/*
 * Holds the title, subtitle and icon-font views of a cart row together with a required listener
 * whose single callback reports a delivery choice as a boolean. No clicks are wired to that
 * callback here.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class CartOrderItemsViewHolder(itemView: View, cartOrderItemsClickListener: CartOrderItemsClickListener) : RecyclerView.ViewHolder(itemView) {

    val listener: CartOrderItemsClickListener = cartOrderItemsClickListener
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val iconFont: ZIconFontTextView = itemView.findViewById(R.id.iconfont)

    interface CartOrderItemsClickListener {
        fun onSelectionChanged(isDelivery: Boolean)
    }
}
