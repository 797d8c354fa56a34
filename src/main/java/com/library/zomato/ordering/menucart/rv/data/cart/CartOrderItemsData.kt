package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The collapsible "items in this order" row: a title and subtitle, expanded or collapsed by a tap,
 * with an optional button.
 */
class CartOrderItemsData(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonData: ButtonData? = null,
    var expanded: Boolean = false
) : UniversalRvData
