/*
 * Binds one clickable bill line in the cart: the title as a link button, the price, an optional
 * struck-through original price, an optional icon left of the price, an optional dash separator
 * and a background colour. Every value comes from the CartClickableBillItemData passed to
 * bindBillItem, so a recycled holder shows whatever item it was bound to last. Taps on the title
 * go through a SwitchingClickListener built with this holder and the bound data. The nested
 * listener interface declares onBillItemClicked, which takes an order item list, a value and a
 * colour.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.lib.atom.ZLinkButton
import java.util.ArrayList

class CartClickableBillItemViewHolder(
    itemView: View,
    val listener: CartClickableBillItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var titleLinkButton = itemView.findViewById<ZLinkButton>(R.id.title)
    private var originalPriceText = itemView.findViewById<ZTextView>(R.id.original_price)
    private var priceText = itemView.findViewById<ZTextView>(R.id.price)
    private var priceLeftIcon = itemView.findViewById<ZImageView>(R.id.icon_left_price)
    private var dashView = itemView.findViewById<View>(R.id.dashView)

    /**
     * Can run many times on one holder as rows are recycled, so each bind sets dash and
     * original-price visibility in both directions and overwrites text, colours and background.
     */
    fun bindBillItem(cartBillItemData: CartClickableBillItemData) {
        cartBillItemData.apply {
            dashView.visibility = if (showDash) View.VISIBLE else View.GONE

            titleLinkButton.textViewType = 22
            titleLinkButton.setLinkText(this.title)

            titleLinkButton.linkColor = titleColor
            titleLinkButton.linkUnderlineColor = titleColor

            // The accessibility text joins the title and the cost, so screen readers announce both
            // and not just the link label.
            titleLinkButton.setContentDescriptionText(
                ResourceHelper.getFormattedString(
                    R.string.accessibility_cart_bill_item_action,
                    title,
                    cost
                )
            )

            // A new listener is set on every bind and captures the current data, so a tap reports
            // the item shown now and not one from an earlier bind.
            titleLinkButton.setOnClickListener(
                SwitchingClickListener(this@CartClickableBillItemViewHolder, 16, cartBillItemData)
            )

            // TextUtils.isEmpty treats null and "" the same, so either hides the original price.
            // For example, originalCost "₹250" with cost "₹200" shows both prices, with 250 struck
            // through.
            if (TextUtils.isEmpty(this.originalCost)) {
                priceText.apply {
                    text = cartBillItemData.cost
                    setTextColor(costColor)
                    cartBillItemData.billItemType
                    setTextViewType(22)
                }
                originalPriceText.visibility = View.GONE
            } else {
                priceText.apply {
                    text = cartBillItemData.cost
                    setTextColor(costColor)
                    cartBillItemData.billItemType
                    setTextViewType(22)
                }
                originalPriceText.apply {
                    visibility = View.VISIBLE
                    // The `or` adds the strike-through flag and keeps any paint flags already set;
                    // the flag is never removed, but this view is visible only in this branch.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(originalCostColor)
                    text = cartBillItemData.originalCost
                    cartBillItemData.billItemType
                    setTextViewType(22)
                }
            }

            loadImageAndToggleVisibilityDefault(priceLeftIcon, priceLeftImage, 1f)

            itemView.setBackgroundColor(this.bgColor)
        }
    }

    interface CartClickableBillItemClickListener {
        fun onBillItemClicked(items: ArrayList<com.library.zomato.ordering.data.OrderItem>, value: String, color: String)
    }
}
