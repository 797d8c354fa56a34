/*
 * Renders a single bill line of the cart. The renderer only inflates cart_bill_item and hands the
 * optional listener to CartBillItemViewHolder. All field binding is left to the holder's bindData,
 * which runs after the base bindView.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The listener defaults to null, so bill rows can be built without any callback.
 */
class CartBillItemRenderer(
    private val billItemListener: CartBillItemViewHolder.BillItemListener? = null
) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartBillItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartBillItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_bill_item, parent, false)
        return CartBillItemViewHolder(view, billItemListener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartBillItemData
        // A null holder is allowed: the base binding still runs, but bindData is skipped.
        val billHolder = holder as CartBillItemViewHolder?
        super.bindView(item, billHolder)
        billHolder?.let {
            it.bindData(item)
        }
    }

}
