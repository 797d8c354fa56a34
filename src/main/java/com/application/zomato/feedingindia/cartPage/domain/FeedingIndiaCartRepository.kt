/*
 * Abstracts the donation cart's three network calls: loading the cart, placing an order and
 * fetching payment status. Each is a suspend function that takes a flat string parameter map and
 * returns its own response type.
 */
package com.application.zomato.feedingindia.cartPage.domain

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaResponseContainer
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponseWrapper
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPlaceOrderResponse

import java.util.HashMap

interface FeedingIndiaCartRepository {

    suspend fun fetchCartResponse(
        originalParameters: HashMap<String, String>,
    ): FeedingIndiaResponseContainer

    suspend fun placeOrder(
        originalParameters: HashMap<String, String>,
    ): FeedingIndiaCartPlaceOrderResponse

    suspend fun fetchPaymentStatus(
        originalParameters: HashMap<String, String>,
    ): FeedingIndiaCartPaymentStatusResponseWrapper
}
