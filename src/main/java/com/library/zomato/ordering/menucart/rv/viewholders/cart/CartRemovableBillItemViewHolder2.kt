package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A removable bill line (like CartRemovableBillItemViewHolder) whose title opens the item's popup
 * when it has one.
 */
class CartRemovableBillItemViewHolder2(
    itemView: View,
    val listener: RemovableBillItemWithPopupRemoveListener
) : RecyclerView.ViewHolder(itemView) {

    val title: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    val actionText: ZTextView = itemView.findViewById<ZTextView>(R.id.action)
    val dashView: View = itemView.findViewById<View>(R.id.dashView)
    val priceText: ZTextView = itemView.findViewById<ZTextView>(R.id.price)

    fun bind(data: CartRemovableBillItemWithPopupData) {
        dashView.visibility = if (data.showDash) View.VISIBLE else View.GONE
        title.text = data.title
        title.setTextColor(data.titleColor)
        title.setTextViewType(22)
        priceText.text = data.cost
        priceText.setTextColor(data.costColor)
        priceText.setTextViewType(22)
        actionText.text = data.removeText
        actionText.setTextColor(data.actionTextColor)
        actionText.setOnClickListener { listener.onRemovableItemWithPopup(data) }
        val popupObject = data.popupObject
        if (popupObject != null) {
            title.setOnClickListener { listener.onPopupRequested(popupObject, data.billItemType) }
        } else {
            title.setOnClickListener(null)
        }
        itemView.setBackgroundColor(data.bgColor)
    }

    interface RemovableBillItemWithPopupRemoveListener {
        fun onRemovableItemWithPopup(data: CartRemovableBillItemWithPopupData)
        fun onPopupRequested(popupObject: PopupObject, type: String)
    }
}
