/*
 * Holds the title, subtitle, button and state string for a cart promo error row shown in a
 * universal list. Its background colour defaults to a fixed palette shade and can be reassigned
 * later.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartPromoErrorData(
    val title: TextData?, val subtitle: TextData?, val buttonTitle: ButtonData?, val state: String,
    override var bgColor: ColorData? = ColorData("cider", "050")
) : UniversalRvData, BgColorAware
