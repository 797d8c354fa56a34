/*
 * Suspend network calls for the checkout cart: loading the page, checking a transaction's status
 * and placing the order. Each takes string key-value params and returns a nullable response.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartMakePaymentResponse
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse

interface CheckoutCartRepository {
    suspend fun fetchCheckoutCart(addressBody: HashMap<String, String>) : DineCheckoutCartPageData?

    suspend fun getTransactionStatus(params : HashMap<String, String>) : DineCartPaymentStatusResponse?

    suspend fun makeOrder(body : HashMap<String, String>) : DineCheckoutCartMakePaymentResponse?
}
