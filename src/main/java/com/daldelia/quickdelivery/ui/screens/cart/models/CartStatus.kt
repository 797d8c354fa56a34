/*
 * Three cart load states: shimmer, non-blocking loading, and success.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

enum class CartStatus {
    LOADING_SHIMMER,
    LOADING_NON_BLOCKING,
    SUCCESS,
}
