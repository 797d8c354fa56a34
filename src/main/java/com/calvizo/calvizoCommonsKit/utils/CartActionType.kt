package com.calvizo.calvizoCommonsKit.utils

/**
 * [ADD] -> Action that adds a item to cart
 * [REMOVE] -> Action that removes a item from cart
 */
enum class CartActionType {
    ADD,
    REMOVE
}
