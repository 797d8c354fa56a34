package com.application.zomato.zomatoPayV2.cartPage.domain

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPay.common.ZomatoPayApi

/**
 * Adds cart, payment submit and payment result calls to the generic fetch and fetchSerialized of
 * ZomatoPayApi.
 */
interface ZomatoPayV2CartFetcher : ZomatoPayApi {
    /**
     * Returns Any, so callers cast the result themselves.
     */
    suspend fun fetchCart(map: HashMap<String, String>): Any
    suspend fun submitPayment(map: HashMap<String, String>)
    suspend fun fetchPaymentResult(map: HashMap<String, String>): ZomatoPayPaymentConfirmationResponse?
}
