/*
 * Reports a cart item as viewed when its row is shown, reusing the layout and state of
 * CartItemViewHolder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import com.library.zomato.ordering.data.OrderItem

class CartSuperAddonViewHolder(itemView: View, actionListener: CartItemViewHolder.CartItemActionListener?) : CartItemViewHolder(itemView, actionListener) {

    override fun onShow() {
        // Reports only when the item is a super add-on and emulatingRailItem is true; otherwise
        // nothing is sent.
        val orderItem: OrderItem? = cartOrderItemData?.orderItem?.takeIf { it.isSuperAddOn && emulatingRailItem }
        orderItem?.let { listener?.onSuperAddonItemViewed(it, getItemPosition()) }
    }

    override fun onHide() {
    }
}
