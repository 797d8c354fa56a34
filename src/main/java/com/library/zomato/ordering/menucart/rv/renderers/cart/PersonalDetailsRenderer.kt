/*
 * Binds a CartUserInfoData row into a CartPersonalDetailsViewHolder inflated from
 * cart_personal_details. createViewHolder gives the renderer's single click listener to every
 * holder it creates. bindView then fills the title and subtitle, decides whether the right button
 * is shown and tappable, sets the right icon, and routes taps on the button and on the whole row
 * through the holder's handleAction. Nothing is bound when the holder passed in is null.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setIconData

class PersonalDetailsRenderer(private val cartPersonalDetailsClickListener: CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener) : ScalableViewRenderer<CartUserInfoData, CartPersonalDetailsViewHolder>(CartUserInfoData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartPersonalDetailsViewHolder {
        val vh = CartPersonalDetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_personal_details, parent, false), cartPersonalDetailsClickListener)
        return vh
    }

    override fun bindView(item: CartUserInfoData, holder: CartPersonalDetailsViewHolder?) {
        super.bindView(item, holder)

        holder?.apply {
            // The title and subtitle take fixed grey colour resources, not colours from the item.
            title.setTextData(ZTextData.create(11, item.title, colorRes = R.color.sushi_grey_500))

            subtitle.setTextData(ZTextData.create(22, item.subtitle, colorRes = R.color.sushi_grey_600))

            // The button shows only when its text has a non-blank character. Null, empty or
            // whitespace-only text hides it with GONE, so it takes no layout space.
            if (!item.rightButton?.text.isNullOrBlank()) {
                rightButton.setButtonData(item.rightButton)
                rightButton.visibility = View.VISIBLE
                // The button is only tappable when it carries a click action
                item.rightButton?.clickAction?.let {
                    rightButton.isClickable = true
                    rightButton.setOnClickListener { handleAction(item.rightButton?.clickAction) }
                } ?: run {
                    rightButton.isClickable = false
                }
            } else {
                rightButton.visibility = View.GONE
            }

            setIconData(rightIcon, ZIconData.create(item.rightIcon), View.GONE)

            // The row click is set again on every bind with the current item's clickAction, so a
            // recycled holder forwards the action of the item it now shows.
            itemView.setOnClickListener { handleAction(item.clickAction) }
        }
    }
}
