/*
 * Binds CartRemovableBillItemData into a CartRemovableBillItemViewHolder inflated from
 * cart_removable_bill_item. The renderer holds one remove listener and passes it to every holder
 * it creates. bindView does no view work itself: after the base bindView it leaves all field
 * binding to the holder's bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RemovableBillItemRenderer(private val cartRemovableBillItemWithPopupRemoveListener : CartRemovableBillItemViewHolder.CartRemovableBillItemRemoveListener) : ScalableViewRenderer<CartRemovableBillItemData, CartRemovableBillItemViewHolder>(CartRemovableBillItemData::class.java)
{

    override fun createViewHolder(parent: ViewGroup): CartRemovableBillItemViewHolder {
        return CartRemovableBillItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_removable_bill_item, parent, false), cartRemovableBillItemWithPopupRemoveListener)
    }

    override fun bindView(item: CartRemovableBillItemData, holder: CartRemovableBillItemViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // A null holder skips binding entirely.
            bind(item)
        }
    }

}
