/*
 * Carries a cart promo row's title, icon-font glyph, state string and the popup to show on apply.
 * The title is mutable.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartPromoNotApplicableData(
    var title: String,
    val leftIconfont: String,
    val applyPopupObject: PopupObject,
    val state: String
) : UniversalRvData
