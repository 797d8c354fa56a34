/*
 * Binds a collapsible header row showing title and subtitle text. A tap flips item.expanded and
 * reports the new state to the holder's listener.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartOrderItemsRenderer(val cartOrderItemsClickListener: CartOrderItemsViewHolder.CartOrderItemsClickListener) :
    ScalableViewRenderer<CartOrderItemsData, CartOrderItemsViewHolder>(CartOrderItemsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartOrderItemsViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.cart_order_items, parent, false)
        return CartOrderItemsViewHolder(view, cartOrderItemsClickListener)
    }

    override fun bindView(item: CartOrderItemsData, holder: CartOrderItemsViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            title.text = item.title
            subtitle.text = item.subtitle
            // The flag is toggled on the data item itself, so it survives the row being rebound.
            // The listener gets the value after the flip: false becomes true and
            // onSelectionChanged(true) is called.
            itemView.setOnClickListener { item.expanded = !item.expanded; listener.onSelectionChanged(item.expanded) }
        }
    }
}
