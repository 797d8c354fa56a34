/*
 * Bundles a calculate-cart network result with its payment data and listener, so the cart repo's
 * calculate-cart flow can be resumed later as a plain suspend call.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.CartChangeListener

class CalculateCartPostProcessor(
    val cartRepo: CartRepoImpl,
    val calculateCart: NetworkResource<CalculateCart>?,
    val paymentsData: PaymentsData?,
    val payLaterHelper: CartChangeListener?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // All three values are passed through as captured, nulls included.
        cartRepo.continueCalculateCartFlow(calculateCart, paymentsData, payLaterHelper)
    }
}
