/*
 * Renders the cart's apply-promo row as a tappable link. createViewHolder inflates
 * cart_promo_apply into a CartLinkViewHolder that holds the injected listener. bindView then runs
 * the base binding and sets the link text, its color and a click handler that covers the whole
 * row.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLinkViewHolder
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData

class CartApplyPromoRenderer(
    private val applyPromoListener: CartLinkViewHolder.CartLinkClickListener
) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartApplyPromoData::class.java) {

    /**
     * The casts assume the adapter pairs CartApplyPromoData with the holder built below. A null
     * holder skips all view work after the base call.
     */
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartApplyPromoData
        val linkHolder = holder as CartLinkViewHolder?
        super.bindView(item, linkHolder)
        linkHolder?.let {
            // The whole row, not just the link, passes the fixed value 6 with the holder and item
            // to ClickActionDispatcher.
            it.itemView.setOnClickListener(ClickActionDispatcher(it, 6, item))
            it.linkButton.setLinkText(item.title.text)
            // Falls back to the primary text color when the title color can't be resolved
            it.linkButton.setLinkColor(it.itemView.context.resolveColorData(item.title.color)
                ?: getTextColorPrimary(it.itemView.context))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_promo_apply, parent, false)
        return CartLinkViewHolder(view, applyPromoListener)
    }

}
