/*
 * Shared cart and payment repositories, each created once when CartModule is first accessed.
 */
package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.screens.cart.CartRepository

object CartModule {
    val cartRepository = CartRepository()
    val paymentsManager = PaymentRepository()
}
