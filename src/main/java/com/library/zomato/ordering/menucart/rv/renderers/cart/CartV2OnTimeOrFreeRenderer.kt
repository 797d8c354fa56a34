/*
 * Supplies the cart's on-time-or-free snippet to a RecyclerView through a ViewWidthRenderer. Each
 * holder builds the snippet view in code rather than inflating a layout. The same click listener
 * goes both into that view and into the CartOnTimeOrFreeViewHolder that wraps it.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartV2OnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * This class is used to render [V2ImageTextSnippetType63View]
 */
class CartV2OnTimeOrFreeRenderer(
    private val cartOnTimeOrFreeClickListener: CartOnTimeOrFreeViewHolder.CartOnTimeOrFreeClickListener
) : ViewWidthRenderer<CartV2OnTimeOrFreeData>(CartV2OnTimeOrFreeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CartV2OnTimeOrFreeData> {
        // The holder is then wrapped again in a BaseDataViewHolder over its itemView, because that
        // is the type the renderer returns.
        val holder = CartOnTimeOrFreeViewHolder(V2ImageTextSnippetType63View(parent.context, null, 0, 0, cartOnTimeOrFreeClickListener), cartOnTimeOrFreeClickListener)
        return BaseDataViewHolder(holder.itemView, holder)
    }

}
