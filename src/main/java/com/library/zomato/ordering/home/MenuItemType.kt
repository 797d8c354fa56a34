/*
 * Distinguishes generic menu items from recommended ones with two constants.
 */
package com.library.zomato.ordering.home

enum class MenuItemType {
    MENU_ITEM_GENERIC,
    MENU_ITEM_RECOMMENDED
}
