/*
 * Holds the data for one promo-apply row in a recycler list: a title, an optional popup and click
 * action, and a state string.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor can be reassigned through BgColorAware and defaults to ColorData("cider", "050") unless
 * another value or null is passed.
 */
class CartApplyPromoData(
    val title: TextData,
    val applyPopupObject: PopupObject?,
    val state: String,
    val clickAction: ActionItemData?,
    override var bgColor: ColorData? = ColorData("cider", "050")
) : UniversalRvData, BgColorAware
