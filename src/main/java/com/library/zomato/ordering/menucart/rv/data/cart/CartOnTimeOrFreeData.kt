package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A delivery feature row of the cart (on-time-or-free, priority delivery...) built from the
 * server's OnTimeOrFree: a checkbox (type "checkbox") adding the feature for amount, or a plain
 * row; snippetType tells the features apart.
 */
class CartOnTimeOrFreeData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val rightLabel: TextData? = null,
    val knowMore: ButtonData? = null,
    val bgColor: ColorData? = null,
    val type: String? = null,
    val topTagData: TagData? = null,
    val image: ImageData? = null,
    val itemName: String? = null,
    val selected: Boolean? = null,
    val amount: Double? = null,
    val applyPopupObject: PopupObject? = null,
    val snippetType: DELIVERY_FEATURE_SNIPPET_TYPE? = null,
    val bottomContainerData: OnTimeOrFree.BottomContainer? = null,
    val shouldAnimateCheckbox: Boolean = false,
    var playAnimation: Boolean = true
) : UniversalRvData {
    var isCheckboxAnimated: Boolean = false
}
