package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.CartHeaderItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Row at the top of the cart (delivery address, or the header the server sends in
 * cartHeaderServerData), in the view forms CartHeaderViewHolder binds.
 */
class CartHeaderData(
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val leftIcon: ZIconData? = null,
    val subtitle1Icon: ZIconData? = null,
    val image: ZImageData? = null,
    val rightImage: ZImageData? = null,
    val rightButton: ButtonData? = null,
    val bottomButton: ButtonData = ButtonData(),
    val subtitle1SuffixButton: ButtonData? = null,
    val checkboxData: CheckBoxData? = null,
    val bgColor: ColorData? = null,
    val clickAction: ActionItemData? = null,
    val hideSeparator: Boolean = false,
    val titleMaxLines: Int? = null,
    val cartHeaderServerData: CartHeaderItemData? = null
) : UniversalRvData
