/*
 * Describes a tappable bill line that carries an OrderItem list as popupData, alongside a title,
 * original and current costs, their colors, a background color and an optional image placed left
 * of the price. The secondary constructor builds the whole item from one OrderItem, so most
 * callers pass only the bill and a resId. Like CartBillItemData, it implements
 * RemoveBottomPaddingProvider and BaseCartBillItemData.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.util.ArrayList

/**
 * The primary constructor gives no defaults for the colors, bgColor, popupData or priceLeftImage,
 * so each must be passed. showDash, removeBottomPadding and both radii are var and can be changed
 * after construction.
 */
class CartClickableBillItemData(val title: String,
                                val originalCost: String,
                                val cost: String,
                                val titleColor: Int,
                                val originalCostColor: Int,
                                val costColor: Int,
                                override val billItemType: String,
                                val popupData: ArrayList<OrderItem>,
                                val bgColor: Int,
                                val priceLeftImage: ImageData?,
                                var showDash: Boolean = false,
                                override var removeBottomPadding: Boolean = false,
                                override val resId: String?,
                                override var topRadius: Float? = null,
                                override var bottomRadius: Float? = null) : RemoveBottomPaddingProvider, BaseCartBillItemData, UniversalRvData {

    /**
     * Each default comes from the bill. popupData becomes a one-item list holding the bill itself,
     * titleColor and costColor are parsed from itemNameColor and displayCostColor, and bgColor
     * goes through parseColorOrDefault with cart_bill_background as the fallback. A bill whose
     * actualDisplayCost is null gets an empty originalCost. showDash, removeBottomPadding and the
     * radii keep their primary defaults.
     */
    constructor(bill: OrderItem,
                popupData: ArrayList<OrderItem> = arrayListOf(bill),
                titleColor: Int = SpannableTextUtils.parseColor(bill.itemNameColor),
                originalCostColor: Int = ResourceHelper.getColor(R.color.sushi_red_500),
                costColor: Int = SpannableTextUtils.parseColor(bill.displayCostColor),
                bgColor: Int = SpannableTextUtils.parseColorOrDefault(ResourceHelper.getColor(R.color.cart_bill_background), bill.bgColor),
                resId: String?) :
            this(title = bill.item_name,
                    originalCost = bill.actualDisplayCost ?: "",
                    cost = bill.display_cost,
                    titleColor = titleColor,
                    originalCostColor = originalCostColor,
                    costColor = costColor,
                    billItemType = bill.type,
                    popupData = popupData,
                    bgColor = bgColor,
                    priceLeftImage = bill.priceLeftImage,
                    resId = resId)
}
