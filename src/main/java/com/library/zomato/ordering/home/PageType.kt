/*
 * Names home, menu, cart, search and other page kinds as fixed enum constants for the ordering
 * home code.
 */
package com.library.zomato.ordering.home

enum class PageType {
    DELIVERY_HOME,
    TAKEAWAY_HOME,
    DINEOUT_HOME,
    GOLD_HOME,
    PAGE_GROCERY,
    PAGE_SEARCH,
    PAGE_CART,
    PAGE_MENU,
    PAGE_MAKE_ORDER,
    PAGE_CRYSTAL,
    TABBED_HOME,
    AUTO_SUGGEST,
    GW_MENU,
    MENU_FOOTER,
    MENU_RECOMMENDATION,
    MENU_SEARCH_CONFIG
}
