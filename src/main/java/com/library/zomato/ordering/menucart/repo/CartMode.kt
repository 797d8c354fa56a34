/*
 * Names the two values a CartData carries as its cartMode.
 */
package com.library.zomato.ordering.menucart.repo

enum class CartMode {
    BACKGROUND,
    FOREGROUND
}
