/*
 * Renders a bill line that reacts to taps. The required click listener is passed into every
 * CartClickableBillItemViewHolder at creation. After the base binding, bindView hands the cast
 * CartClickableBillItemData to the holder's bindBillItem, which owns all view updates.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * Unlike the plain bill item renderer, this listener is non-null and has no default.
 */
class CartClickableBillItemRenderer(
    private val cartClickableBillItemClickListener: CartClickableBillItemViewHolder.CartClickableBillItemClickListener
) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartClickableBillItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartClickableBillItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_clickable_bill_item, parent, false)
        return CartClickableBillItemViewHolder(view, cartClickableBillItemClickListener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartClickableBillItemData
        // The holder cast tolerates null; with no holder, only the base binding runs.
        val billHolder = holder as CartClickableBillItemViewHolder?
        super.bindView(item, billHolder)
        billHolder?.let {
            it.bindBillItem(item)
        }
    }

}
