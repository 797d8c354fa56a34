/*
 * Binds CartRemovableBillItemWithPopupData into a CartRemovableBillItemViewHolder2 inflated from
 * cart_removable_bill_item_with_popup. A single remove listener held by the renderer goes to every
 * holder it creates. bindView calls the base bindView and then hands the item to the holder's
 * bind, which does all the field binding.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RemovableBillItemWithPopupRenderer(private val cartRemovableBillItemWithPopupRemoveListener: CartRemovableBillItemViewHolder2.RemovableBillItemWithPopupRemoveListener) : ScalableViewRenderer<CartRemovableBillItemWithPopupData, CartRemovableBillItemViewHolder2>(CartRemovableBillItemWithPopupData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartRemovableBillItemViewHolder2 {
        return CartRemovableBillItemViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.cart_removable_bill_item_with_popup, parent, false), cartRemovableBillItemWithPopupRemoveListener)
    }

    override fun bindView(item: CartRemovableBillItemWithPopupData, holder: CartRemovableBillItemViewHolder2?) {
        super.bindView(item, holder)
        holder?.apply {
            // Binding is skipped when the holder is null.
            bind(item)
        }
    }

}
