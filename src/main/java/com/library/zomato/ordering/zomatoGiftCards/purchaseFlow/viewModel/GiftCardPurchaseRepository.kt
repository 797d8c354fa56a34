/*
 * Defines the suspend network calls of the gift-card purchase flow: fetching the cart, checking
 * payment status and placing an order. Each call returns a nullable response, so callers must
 * handle a null result as well as thrown failures.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatus
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData

interface GiftCardPurchaseRepository {
    suspend fun fetchCart(data: GiftCartRequestData): GiftCardCartApiData?
    suspend fun getPaymentStatus(request: GiftCartPaymentStatusRequest): GiftCartPaymentStatus?
    suspend fun placeOrder(data: GiftPlaceOrderRequestData): GiftPlaceOrderResponseData?
}
