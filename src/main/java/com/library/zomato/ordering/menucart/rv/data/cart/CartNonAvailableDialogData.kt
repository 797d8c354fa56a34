package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.NonAvailableOrderItem

/**
 * The dialog shown when cart items are no longer available (code is the server's status: 3, 8 or
 * 12); the buttons either drop the items or keep editing the cart.
 */
class CartNonAvailableDialogData(
    val resId: Int,
    val title: String?,
    val message: String?,
    val subtitle: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val code: Int,
    val itemsNotAvailable: List<NonAvailableOrderItem.Container>?
)
