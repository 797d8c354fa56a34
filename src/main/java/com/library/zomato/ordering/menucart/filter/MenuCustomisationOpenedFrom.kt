/*
 * Lists the three screens a menu customisation can be opened from.
 */
package com.library.zomato.ordering.menucart.filter

enum class MenuCustomisationOpenedFrom {
    MENU,
    CART,
    MINI_CART
}
