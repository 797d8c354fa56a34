package com.library.zomato.ordering.menucart.rv

/**
 * Holder of the menu item row callback type. Only MenuRvInteractionImpl names the callback, and no
 * row calls anything through it, so it declares no members.
 */
object MenuItemDataHelper {
    interface MenuItemDataHelperCallback
}
