/*
 * Renders an informational text row with an optional left image, and draws a padded, rounded box
 * around it only when its info data has a background or border color. Binding picks the title
 * source first, then sets or clears the container styling, then loads the image.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTitleViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class CartInfoTextRenderer : ScalableViewRenderer<CartInfoTextData, CartTitleViewHolder>(CartInfoTextData::class.java) {
    override fun bindView(item: CartInfoTextData, holder: CartTitleViewHolder?) {
        super.bindView(item, holder)
        holder?.let { viewHolder ->
            val titleData = item.zTitle ?: ZTextData.create(22, item.title)
            viewHolder.title.bindTextDataWithDefaults(titleData)

            // A padded, rounded background is drawn only when a background or border color is given
            val hasBackground = item.infoData?.bgColor != null || item.infoData?.borderColor != null
            when  {
                hasBackground -> {
                    // Page-side spacing goes on the left and right, and macro spacing on the top
                    // and bottom.
                    viewHolder.container.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    )
                    // A color that is missing or fails to resolve falls back to white. For
                    // example, with only borderColor set the box is filled white and has that
                    // border, and with only bgColor set the border is white.
                    viewHolder.container.setRectBackgroundWithDefaults(
                        bgColor = resolveColorData(viewHolder.itemView.context, item.infoData?.bgColor) ?:
                                ResourceHelper.getColor(R.color.sushi_white),
                        cornerRadius = ResourceHelper.getDimension(R.dimen.v15_corner_radius),
                        strokeColor = resolveColorData(viewHolder.itemView.context, item.infoData?.borderColor) ?:
                                ResourceHelper.getColor(R.color.sushi_white),
                        strokeWidth = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico).toInt()
                    )
                }
                else -> {
                    // Holders are recycled, so padding and background must be cleared here, or a
                    // plain row could keep the box of an item bound earlier.
                    viewHolder.container.setPadding(0, 0, 0, 0)
                    viewHolder.container.background = null
                }
            }
            // leftImage is read through safe calls, so a null infoData passes null to
            // ZImageData.create.
            viewHolder.image.loadZImageAndToggleVisibility(
                ZImageData.create(item.infoData?.leftImage),
                null
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartTitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_info_text, parent, false)
        return CartTitleViewHolder(view)
    }
}
