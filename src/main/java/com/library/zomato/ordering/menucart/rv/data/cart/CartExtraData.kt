package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An optional cart extra the user ticks (id is the key stored in the cart's extras).
 */
class CartExtraData(
    val id: Int,
    val title: String?,
    val subtitle: String?
) : UniversalRvData
