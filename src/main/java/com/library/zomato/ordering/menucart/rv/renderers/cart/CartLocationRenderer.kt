/*
 * Renders the cart location row by inflating cart_location, passing the optional listener to each
 * new view holder, and leaving all binding to the holder's bind method.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartLocationRenderer(val clickListener: CartLocationViewHolder.CartLocationListener?) : ScalableViewRenderer<CartLocationData, CartLocationViewHolder>(CartLocationData::class.java) {

    override fun bindView(item: CartLocationData, holder: CartLocationViewHolder?) {
        super.bindView(item, holder)
        // Each holder already has the listener from createViewHolder, so binding needs only the
        // item. A null holder is skipped.
        holder?.let { viewHolder ->
            viewHolder.bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartLocationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_location, parent, false)
        return CartLocationViewHolder(view, clickListener)
    }
}
