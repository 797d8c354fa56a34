/*
 * Holds the title, subtitle and button of a cart row used to remove an item, plus a required
 * listener whose callback takes a nullable popup and a nullable id. The holder wires no clicks
 * itself.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class CartRemoveItemViewHolder(itemView: View, removeClickListener: CartRemoveItemClickListener) : RecyclerView.ViewHolder(itemView) {

    val listener: CartRemoveItemClickListener = removeClickListener
    var title: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    var subtitle: ZTextView = itemView.findViewById<ZTextView>(R.id.subtitle)
    var button: ZButton = itemView.findViewById<ZButton>(R.id.button)

    init {
        val rightTitle: ZTextView = itemView.findViewById(R.id.right_title)
    }

    interface CartRemoveItemClickListener {
        /**
         * Both arguments are nullable, so implementations must handle a missing popup or id.
         */
        fun onRemoveClicked(popupObject: PopupObject?, id: String?)
    }
}
