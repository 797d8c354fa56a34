/*
 * Eight checkout states covering login, address, payment, gifting, loading and readiness.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

enum class CheckoutState {
    LOGIN,
    SELECT_ADDRESS,
    DISABLED,
    NO_PAYMENT_OPTION,
    PROCEED_TO_CHECKOUT,
    CHECKOUT_DISABLED,
    LOADING_SHIMMER,
    COMPLETE_GIFTING_DETAILS
}
