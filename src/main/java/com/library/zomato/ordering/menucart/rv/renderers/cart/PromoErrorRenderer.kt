/*
 * Binds CartPromoErrorData into a CartButtonViewHolder inflated from cart_promo_error. bindView
 * sets the title, up to 8 lines, and the subtitle, shows the button only when its title has text,
 * and reports taps to the optional listener together with the item's state.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartButtonViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData

class PromoErrorRenderer(private val clickListener: CartButtonViewHolder.CartButtonClickListener?) : ScalableViewRenderer<CartPromoErrorData, CartButtonViewHolder>(CartPromoErrorData::class.java)  {

    override fun createViewHolder(parent: ViewGroup): CartButtonViewHolder {
        return CartButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_promo_error, parent, false), clickListener)
    }

    override fun bindView(item: CartPromoErrorData, holder: CartButtonViewHolder?) {
        super.bindView(item, holder)

        holder?.apply {
            title.setTextData(ZTextData.create(24, item.title, maxLines = 8))

            subtitle.setTextData(ZTextData.create(12, item.subtitle))

            // Null or empty text hides the button. Whitespace-only text counts as non-empty here,
            // so the button still shows.
            if (item.buttonTitle?.text.isNullOrEmpty()) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.text = item.buttonTitle?.text
                button.buttonColorData = item.buttonTitle?.color
            }

            // The listener is attached on every bind, whether or not the button is visible. With a
            // null clickListener a tap does nothing.
            button.setOnClickListener { clickListener?.onButtonClicked(item.state) }
        }
    }

}
