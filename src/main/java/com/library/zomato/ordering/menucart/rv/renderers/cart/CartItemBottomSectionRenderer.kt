/*
 * Supplies the cart item's bottom section as a view built in code rather than inflated, wired to
 * an optional interaction listener. There is no bindView override here, so binding is left to the
 * base renderer and holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CartItemBottomSectionRenderer(
    val clickListener: CartItemBottomSectionView.BottomSectionInteraction? = null
) : ViewWidthRenderer<CartItemBottomSectionData>(CartItemBottomSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CartItemBottomSectionData> {
        val child = CartItemBottomSectionView(
            context = parent.context,
            interaction = clickListener
        )
        // A view created without a parent has no layout params, so full width and content height
        // are set explicitly.
        child.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(child, child)
    }
}
