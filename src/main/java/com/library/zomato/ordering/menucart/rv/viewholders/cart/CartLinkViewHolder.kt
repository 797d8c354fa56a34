/*
 * Keeps one link button from the row view and an optional listener that receives a popup, an
 * action and an id, any of which may be null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZLinkButton

class CartLinkViewHolder(itemView: View, val listener: CartLinkClickListener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * The link button is looked up under R.id.title, so the layout must give its ZLinkButton that
     * id.
     */
    var linkButton: ZLinkButton = itemView.findViewById(R.id.title)

    interface CartLinkClickListener {
        fun onLinkClicked(whyPopupObject: PopupObject?, actionItem: ActionItemData?, id: String?)
    }
}
