/*
 * Fans cart bill-item callbacks out to three separate handlers, so one object can be given to
 * every bill-item view holder as its listener. Each override only forwards its arguments unchanged
 * to one stored delegate. Clicks on clickable bill items go to popupListDelegate, and removals of
 * plain removable items go to billItemDelegate. Both the removal and the popup request of items
 * that carry a popup go to itemWithPopupDelegate. It keeps no state beyond the three references,
 * which are fixed at construction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2.RemovableBillItemWithPopupRemoveListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemViewHolder.CartClickableBillItemClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder.BillItemListener

class CartActionDelegate(
    popupListDelegate: CartClickableBillItemClickListener,
    itemWithPopupDelegate: RemovableBillItemWithPopupRemoveListener,
    billItemDelegate: CartRemovableBillItemRemoveListener
) : BillItemListener,
    CartClickableBillItemClickListener,
    RemovableBillItemWithPopupRemoveListener,
    CartRemovableBillItemRemoveListener {

    val popupListDelegate: CartClickableBillItemClickListener
    val itemWithPopupDelegate: RemovableBillItemWithPopupRemoveListener
    val billItemDelegate: CartRemovableBillItemRemoveListener

    init {
        this.popupListDelegate = popupListDelegate
        this.itemWithPopupDelegate = itemWithPopupDelegate
        this.billItemDelegate = billItemDelegate
    }

    override fun onRemovableItemWithPopup(data: CartRemovableBillItemWithPopupData) {
        itemWithPopupDelegate.onRemovableItemWithPopup(data)
    }

    override fun onRemoveClicked(data: CartRemovableBillItemData) {
        billItemDelegate.onRemoveClicked(data)
    }

    /**
     * Popup requests share the with-popup delegate rather than going to the clickable-item
     * delegate.
     */
    override fun onPopupRequested(popupObject: PopupObject, type: String) {
        itemWithPopupDelegate.onPopupRequested(popupObject, type)
    }

    override fun onBillItemClicked(popupItems: ArrayList<com.library.zomato.ordering.data.OrderItem>, title: String, type: String) {
        popupListDelegate.onBillItemClicked(popupItems, title, type)
    }
}
