package com.library.zomato.ordering.menucart.gold.data

/**
 * The membership (pro) item of the current menu cart: its menu item id, whether it is in the cart,
 * and the text of the popup shown before removing it.
 */
class ProMenuCartModel {
    var membershipMenuItemId: String? = null
    var isMemberShipAdded: Boolean = false
    var membershipRemovePopupText: String? = null
}
