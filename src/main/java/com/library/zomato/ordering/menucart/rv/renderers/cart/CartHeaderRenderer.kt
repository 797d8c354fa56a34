/*
 * Renders the cart header row by inflating cart_header and passing each item to the view holder's
 * own bind method. The optional action listener is fixed when each holder is created.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartHeaderRenderer(val clickListener: CartHeaderViewHolder.CartHeaderActionListener?) : ScalableViewRenderer<CartHeaderData, CartHeaderViewHolder>(CartHeaderData::class.java) {

    override fun bindView(item: CartHeaderData, holder: CartHeaderViewHolder?) {
        super.bindView(item, holder)
        // A null holder is skipped, and all field binding and click wiring happen in
        // CartHeaderViewHolder.bind.
        holder?.let { viewholder ->
            viewholder.bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_header, parent, false)
        return CartHeaderViewHolder(view, clickListener)
    }
}
