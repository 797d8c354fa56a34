/*
 * Binds a removable bill line showing a title, a price, a remove action and an optional dash. A
 * click on the action hands the bound data to a required listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.zomato.ui.atomiclib.atom.ZTextView

class CartRemovableBillItemViewHolder(itemView: View, cartRemovableBillItemRemoveListener: CartRemovableBillItemRemoveListener) : RecyclerView.ViewHolder(itemView) {

    val listener: CartRemovableBillItemRemoveListener = cartRemovableBillItemRemoveListener
    val title: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    val actionText: ZTextView = itemView.findViewById<ZTextView>(R.id.action)
    val dashView: View = itemView.findViewById<View>(R.id.dashView)
    val priceText: ZTextView = itemView.findViewById<ZTextView>(R.id.price)

    /**
     * Every call resets all views from the given data, so a recycled holder keeps nothing from its
     * previous item.
     */
    fun bind(cartRemovableBillItemWithPopupData: CartRemovableBillItemData) {
        // GONE rather than INVISIBLE, so a hidden dash takes no space.
        dashView.visibility = if (cartRemovableBillItemWithPopupData.showDash) View.VISIBLE else View.GONE
        title.text = cartRemovableBillItemWithPopupData.title
        title.setTextColor(cartRemovableBillItemWithPopupData.titleColor)
        // Title and price are given the same text view type so the two match.
        title.setTextViewType(22)
        priceText.text = cartRemovableBillItemWithPopupData.cost
        priceText.setTextColor(cartRemovableBillItemWithPopupData.costColor)
        priceText.setTextViewType(22)
        actionText.text = cartRemovableBillItemWithPopupData.removeText
        // The lambda captures this data instance. A later bind replaces it, so the listener always
        // gets the item shown at the moment of the click.
        actionText.setOnClickListener { listener.onRemoveClicked(cartRemovableBillItemWithPopupData) }
        itemView.setBackgroundColor(cartRemovableBillItemWithPopupData.bgColor)
    }

    interface CartRemovableBillItemRemoveListener {
        fun onRemoveClicked(data: CartRemovableBillItemData)
    }
}
