/*
 * Waits, marks the cart as loading non-blocking, then repeats the post/put cart call.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import kotlinx.coroutines.delay

internal suspend fun CartViewModel.loadCartBlock(waitMs: Long) {
    // A waitMs of zero or less returns without suspending.
    delay(waitMs)
    postCartStatusLD(CartStatus.LOADING_NON_BLOCKING)
    makePostPutCall()
}
