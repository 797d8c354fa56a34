package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "promo applied" row of the cart; buttonTitle (text and colour) is the optional action.
 */
class CartPromoAppliedData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val buttonTitle: TextData? = null
) : UniversalRvData
