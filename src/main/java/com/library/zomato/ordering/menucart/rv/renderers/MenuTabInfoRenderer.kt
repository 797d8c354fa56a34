/*
 * Renders an info row with a message and an optional terms link. createViewHolder inflates the
 * info layout into a CartMessageViewHolder that holds the shared click listener. bindView binds
 * the message text. It then shows the link button only when the data has tncInfo, and hides it
 * otherwise.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuTabInfoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartMessageViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuTabInfoRenderer(
    private val communicator: CartMessageViewHolder.CartMessageClickListener
) :
    ScalableViewRenderer<MenuTabInfoData, CartMessageViewHolder>(MenuTabInfoData::class.java) {
    override fun createViewHolder(parent: ViewGroup): CartMessageViewHolder {
        return CartMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_info,
                parent,
                false
            ),
            communicator)
    }

    override fun bindView(data: MenuTabInfoData, holder: CartMessageViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            messageText.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 13,
                    textData = data.message
                )
            )
            // The link's colour comes from tncInfo and falls back to the theme's primary text
            // colour.
            data.tncInfo?.let {
                tncLinkButton.visibility = View.VISIBLE
                tncLinkButton.setLinkText(it.text)
                tncLinkButton.setLinkColor(
                    itemView.context.resolveColorData(it.color) ?: getTextColorPrimary(itemView.context))
                // The listener gets the holder, the tncInfo value and 22, so the tap carries the
                // link data that was bound.
                tncLinkButton.setOnClickListener(ActionClickListener(this, it, 22))
            } ?: run {
                // GONE, not INVISIBLE, so a row without a link takes no space for it.
                tncLinkButton.visibility = View.GONE
            }
        }
    }
}
