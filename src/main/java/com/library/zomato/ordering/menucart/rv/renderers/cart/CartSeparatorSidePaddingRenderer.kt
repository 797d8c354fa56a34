/*
 * Binds a divider row that only inflates cart_separator_side_padding. The row has no per-item
 * content, so binding does nothing beyond the base renderer's own work.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSeparatorSidePaddingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CartSeparatorSidePaddingRenderer
    : ScalableViewRenderer<CartSeparatorSidePaddingData, RecyclerView.ViewHolder>(CartSeparatorSidePaddingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SeparatorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cart_separator_side_padding, parent, false)
        )
    }

    // RecyclerView.ViewHolder is abstract, so this empty subclass is needed to wrap the inflated
    // separator view.
    class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun bindView(
        item: CartSeparatorSidePaddingData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        super.bindView(item, viewHolder)
    }
}
