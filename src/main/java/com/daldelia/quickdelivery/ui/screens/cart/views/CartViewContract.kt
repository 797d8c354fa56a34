package com.daldelia.quickdelivery.ui.screens.cart.views

import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData

/**
 * Cart screen actions: loading state, reload, applying gifting and clearing the cart.
 */
interface CartViewContract {

    /** The screen's context (the fragment's own); null once it is detached. */
    fun getContext(): android.content.Context?

    fun setLoading(loading: Boolean)

    fun loadCart()

    fun applyGifting(code: String?, giftingData: GiftingData?)

    fun clearCart()
}
