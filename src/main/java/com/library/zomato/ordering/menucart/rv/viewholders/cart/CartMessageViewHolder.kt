/*
 * Holds the message text and terms-link views of a cart message row. It also declares a listener
 * interface whose callback receives the ActionItemData of a bottom-right button.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZLinkButton

class CartMessageViewHolder(itemView: View, val listener: CartMessageClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val messageText = itemView.findViewById<ZTextView>(R.id.message)
    val tncLinkButton = itemView.findViewById<ZLinkButton>(R.id.tnc_info)

    interface CartMessageClickListener {
        fun onBottomRightButtonClicked(actionItemData: ActionItemData)
    }
}
