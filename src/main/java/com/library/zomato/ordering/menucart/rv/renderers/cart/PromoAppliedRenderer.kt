/*
 * Binds a CartPromoAppliedData into a CartRemoveItemViewHolder inflated from cart_promo_applied,
 * handing the renderer's remove listener to every holder it creates. bindView sets the title and
 * subtitle text and shows an action button only when the item carries a button title.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemoveItemViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

class PromoAppliedRenderer(private val removeClickListener: CartRemoveItemViewHolder.CartRemoveItemClickListener) : ScalableViewRenderer<CartPromoAppliedData, CartRemoveItemViewHolder>(CartPromoAppliedData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartRemoveItemViewHolder {
        val vh = CartRemoveItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_promo_applied, parent, false), removeClickListener)
        return vh
    }

    override fun bindView(item: CartPromoAppliedData, holder: CartRemoveItemViewHolder?) {
        super.bindView(item, holder)

        holder?.apply {
            title.setTextData(
                    ZTextData.create(14, item.title))

            // The subtitle may wrap to as many as 8 lines.
            subtitle.setTextData(
                    ZTextData.create(12, item.subtitle, maxLines = 8))

            // The check is on the buttonTitle object, not its text, so a present title whose text
            // is null still shows the button, with null text.
            if (item.buttonTitle != null) {
                button.visibility = View.VISIBLE
                button.text = item.buttonTitle?.text
                button.buttonColorData = item.buttonTitle?.color
                // A tap passes null for both arguments to the holder's listener, so the item
                // itself is not passed along.
                button.setOnClickListener { listener.onRemoveClicked(null, null) }
            } else {
                button.visibility = View.GONE
            }
        }
    }
}
