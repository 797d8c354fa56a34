/*
 * Holds the title, subtitle and button views of a cart row, found by id when the holder is built,
 * along with an optional listener. The holder binds no data itself.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class CartButtonViewHolder(itemView: View, val listener: CartButtonClickListener?) : RecyclerView.ViewHolder(itemView) {

    var title: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    var subtitle: ZTextView = itemView.findViewById<ZTextView>(R.id.subtitle)
    var button: ZButton = itemView.findViewById<ZButton>(R.id.button)

    /**
     * Callers must cope with a null listener, and the id passed to onButtonClicked may also be
     * null.
     */
    interface CartButtonClickListener {
        fun onButtonClicked(id: String?)
    }
}
