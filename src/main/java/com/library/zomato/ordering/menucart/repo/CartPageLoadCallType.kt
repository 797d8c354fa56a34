/*
 * Lists the four kinds of cart page load call, with no extra data.
 */
package com.library.zomato.ordering.menucart.repo

enum class CartPageLoadCallType {
    EXPIRED,
    NOT_EXPIRED,
    CONCURRENT,
    CART_INTERACTION
}
