/*
 * Lists the kinds of screen the app tells apart. The entries carry no data, so code compares them
 * only by identity or name.
 */
package com.calvizo.calvizoCommonsKit.base.constants

enum class ScreenType {
    FEED,
    WIDGETIZED_LAYOUT,
    COLLECTION,
    PRODUCT_LISTING,
    SEARCH_LISTING,
    PRODUCT_DETAIL,
    CART,
    ORDER_HISTORY,
    ORDER_DETAIL,
    TRACK_ORDER,
    PAYMENT,
    WALLET,
    OTHER,
    SEARCH_ADDRESS,
    HOME_ACTIVITY
}
