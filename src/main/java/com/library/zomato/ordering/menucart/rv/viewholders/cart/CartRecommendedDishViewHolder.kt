/*
 * Shows a recommended dish as a rounded, outlined card built on CartItemViewHolder, with a
 * struck-through original price. When the row is shown, it reports the item as viewed only if that
 * item is a super add-on.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class CartRecommendedDishViewHolder(itemView: View, actionListener: CartItemViewHolder.CartItemActionListener?) : CartItemViewHolder(itemView, actionListener) {

    val originalPrice = itemView.findViewById<ZTextView>(R.id.recommended_dish_original_price)
    val finalUnitPrice = itemView.findViewById<ZTextView>(R.id.recommended_dish_final_unit_price)
    val customizableText2 = itemView.findViewById<ZTextView>(R.id.customizable_text)

    init {
        // Gives the card a white fill with rounded corners and a thin grey stroke, set once per
        // holder.
        itemView.setRectBackgroundWithDefaults(
            bgColor = ContextCompat.getColor(itemView.context, R.color.sushi_white),
            cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
            strokeColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_seven)
        )
        // Makes child views clip to the rounded outline so they do not draw past the corners.
        itemView.clipToOutline = true
        // The strike-through flag is ORed in so any flags already on the view are kept.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onHide() {
    }

    override fun onShow() {
        // cartOrderItemData, listener and getItemPosition come from CartItemViewHolder. Items that
        // are not super add-ons yield null, so nothing is reported for them.
        val orderItem: OrderItem? = cartOrderItemData?.orderItem?.takeIf { it.isSuperAddOn }
        orderItem?.let { listener?.onSuperAddonItemViewed(it, getItemPosition()) }
    }
}
