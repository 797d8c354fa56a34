/*
 * Values of the cart_state key, matched by exact constant name.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

enum class CartState {
    valid,
    invalid,
    checkout_ready,
    checkout_done,
}
