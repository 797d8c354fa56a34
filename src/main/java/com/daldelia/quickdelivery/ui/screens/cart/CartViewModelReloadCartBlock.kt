/*
 * Reloads the cart only when the current cart data has promo details, posting a non-blocking
 * loading status, repeating the post/put call and tracking the reload.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import androidx.lifecycle.asFlow
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import kotlinx.coroutines.flow.first

internal suspend fun CartViewModel.reloadCartBlock() {
    // first() suspends until the LiveData holds a value, then takes that one value.
    val cartResponse = cartResponseLd.asFlow().first()
    if (cartResponse?.cartResponse?.cartData?.getPromoDetails() != null) {
        postCartStatusLD(CartStatus.LOADING_NON_BLOCKING)
        makePostPutCall()
        trackCartReloaded()
    }
}
