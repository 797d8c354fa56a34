/*
 * Callback for cart content changes, loading state and checkout taps.
 */
package com.daldelia.quickdelivery.base

import com.daldelia.quickdelivery.service.database.cart.CartItem

interface CartActionListener {
    fun onCartUpdated(items: List<CartItem>)
    fun onLoadingChanged(isLoading: Boolean)
    fun onCheckoutClicked()
}
