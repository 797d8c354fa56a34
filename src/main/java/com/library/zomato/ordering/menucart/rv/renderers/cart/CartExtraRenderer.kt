/*
 * Renders a cart row with a title, a subtitle and a checkbox, and reports every check change to
 * the listener given at construction, along with the item's id.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckBoxViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartExtraRenderer(val extaClickListener: CartCheckBoxViewHolder.CheckedListener) : ScalableViewRenderer<CartExtraData, CartCheckBoxViewHolder>(CartExtraData::class.java) {

    override fun bindView(item: CartExtraData, holder: CartCheckBoxViewHolder?) {
        super.bindView(item, holder)

        holder?.let { viewHolder ->
            val clickListener = extaClickListener
            viewHolder.title.text = item.title
            viewHolder.subtitle.text = item.subtitle

            // Tapping the row flips the checkbox
            viewHolder.itemView.setOnClickListener { viewHolder.checkBox.toggle() }
            // Both a row tap through toggle() and a direct tap on the box reach this listener. It
            // is replaced on every bind, so a recycled holder reports the id of the item it now
            // shows.
            viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                clickListener.onItemChecked(item.id, isChecked)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartCheckBoxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_extra, parent, false)
        return CartCheckBoxViewHolder(view)
    }
}
