/*
 * Declares the suspending network calls of the suborder cart: loading the page, placing the order
 * and checking a payment's transaction status. Each call takes its request body as string
 * key-value pairs and returns the parsed response.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse

import java.util.HashMap

interface SuborderCartRepository {
    suspend fun fetchSuborderCart(requestBody: HashMap<String, String>): DineSuborderCartPageData

    suspend fun placeOrder(requestBody: Map<String, String>): DineSuborderCartPlaceOrderResponse

    suspend fun getTransactionStatus(requestBody: HashMap<String, String>) : DineCartPaymentStatusResponse
}
