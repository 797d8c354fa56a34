/*
 * Implements the purchase repository by sending each request to the matching GiftCardCartApi call,
 * together with its endpoint URL. The companion object builds the URLs once by appending fixed
 * gift-card paths to the base URL of the network config registered as "Zomato".
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCardCartApi
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatus
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData
import com.zomato.commons.network.NetworkRegistry

class GiftCardPurchaseRepositoryImpl(val service: GiftCardCartApi): GiftCardPurchaseRepository {
    override suspend fun fetchCart(data: GiftCartRequestData): GiftCardCartApiData? =
        service.postCart(cartUrl, data)

    override suspend fun getPaymentStatus(request: GiftCartPaymentStatusRequest): GiftCartPaymentStatus? =
        service.postPaymentStatus(paymentStatusUrl, request)

    override suspend fun placeOrder(data: GiftPlaceOrderRequestData): GiftPlaceOrderResponseData? =
        service.placeOrder(placeOrderUrl, data)

    companion object {
        // The config is resolved once, when the companion object is first initialized. The URLs
        // below keep the base URL that was read at that moment.
        private val zomatoConfig =
            NetworkRegistry.getConfig("Zomato")
        private val baseUrl = zomatoConfig.baseUrl
        // @JvmField exposes each URL to Java callers as a plain static field, with no getter.
        @JvmField
        val cartUrl = baseUrl + "gw/gift-cards/order/cart"
        @JvmField
        val placeOrderUrl = baseUrl + "gw/gift-cards/order/place"
        @JvmField
        val paymentStatusUrl = baseUrl + "gw/gift-cards/order/payment-status"
    }

}
