/*
 * Implements the cart repository by forwarding to FeedingIndiaCartApi. Each method runs its
 * parameter map through toFormBuilder().build() and returns the service result unchanged, with no
 * caching or retries.
 */
package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaResponseContainer
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponseWrapper
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPlaceOrderResponse
import com.application.zomato.feedingindia.FeedingIndiaCartApi
import com.library.zomato.ordering.utils.toFormBuilder

import java.util.HashMap

class FeedingIndiaCartRepositoryImpl(private val service: FeedingIndiaCartApi) : FeedingIndiaCartRepository {

    override suspend fun fetchCartResponse(
        originalParameters: HashMap<String, String>,
    ): FeedingIndiaResponseContainer {
        // Nothing is caught here, so any exception the service call throws propagates to the
        // suspend caller, which must handle failures itself.
        return service.getCart(originalParameters.toFormBuilder().build())
    }

    override suspend fun placeOrder(
        originalParameters: HashMap<String, String>,
    ): FeedingIndiaCartPlaceOrderResponse {
        return service.makeOrder(originalParameters.toFormBuilder().build())
    }

    override suspend fun fetchPaymentStatus(
        originalParameters: HashMap<String, String>,
    ): FeedingIndiaCartPaymentStatusResponseWrapper {
        return service.getOrderStatus(originalParameters.toFormBuilder().build())
    }
}
